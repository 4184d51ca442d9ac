/*
 * Turns one entity object into an INSERT OR REPLACE row for one of five tables; the table is fixed
 * by the kind number given at construction. Room calls createQuery once to compile the SQL and
 * then calls bind for each entity on that reused statement. The placeholder order in each SQL
 * string must therefore match the indexes used in the bind branch of the same kind. Kinds 0 to 3
 * select Chip, Profile, Session and Settings, and any other value selects Vehicle. Nullable values
 * become SQL NULL. Nested objects (language, chip, tires, modification) are flattened into
 * prefixed columns, and a null nested object writes NULL to every one of its columns.
 */
package app.db.statements;

import com.braleno.monte.di.provider.DatabaseProvider;
import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.entity.db.profile.Vehicle;
import com.peldenia.rschip_network.entity.network.response.profile.Modification;
import com.peldenia.rschip_network.entity.network.response.profile.Tire;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.session.Session;
import profiles.ProfileEntity;
import profile.TitledLanguage;
import profile.ProfileSettings;

/**
 * The generic type is Object, so callers must pass the class that matches entityKind; any other
 * class makes the cast at the top of the bind branch throw ClassCastException.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
   /**
    * Chooses both the SQL text and the bind branch; it is final, so an instance serves one table
    * for its whole life.
    */
   public final int entityKind;

   public EntityInsertAdapter(DatabaseProvider db, int kind) {
      super(db);
      this.entityKind = kind;
   }

   /**
    * OR REPLACE makes SQLite delete any existing row that conflicts on a unique constraint, such
    * as a matching id, and then insert the new row instead of failing.
    */
   @Override
   public final String createQuery() {
      switch(this.entityKind) {
      case 0:
         return "INSERT OR REPLACE INTO `Chip` (`id`,`hardwareFirmware`,`modification`,`name`,`serialNumber`,`softwareFirmware`,`type`,`mode`) VALUES (?,?,?,?,?,?,?,?)";
      case 1:
         return "INSERT OR REPLACE INTO `Profile` (`id`,`avatar`,`email`,`name`) VALUES (?,?,?,?)";
      case 2:
         return "INSERT OR REPLACE INTO `Session` (`id`,`isNewUser`,`token`) VALUES (?,?,?)";
      case 3:
         // Seventeen placeholders: nine for the Settings row itself, then eight chip_ columns that
         // mirror the eight Chip columns of kind 0 in the same order.
         return "INSERT OR REPLACE INTO `Settings` (`id`,`speedAndDistanceUnits`,`speedLimitationUnits`,`speedLimit`,`activeChipName`,`isFaqRead`,`title`,`language`,`country`,`chip_id`,`chip_hardwareFirmware`,`chip_modification`,`chip_name`,`chip_serialNumber`,`chip_softwareFirmware`,`chip_type`,`chip_mode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
         // Nineteen placeholders: five vehicle columns, four for the custom tire (vehicle_diameter
         // to vehicle_width), four for the factory tire, then six for the modification (5 + 4 + 4
         // + 6 = 19).
         return "INSERT OR REPLACE INTO `Vehicle` (`id`,`engineSubtype`,`engineType`,`image`,`name`,`vehicle_diameter`,`vehicle_height`,`vehicle_unit`,`vehicle_width`,`vehicle_factory_diameter`,`vehicle_factory_height`,`vehicle_factory_unit`,`vehicle_factory_width`,`vehicle_engine`,`vehicle_id`,`vehicle_make`,`vehicle_model`,`vehicle_name`,`vehicle_year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   /**
    * Indexes are 1-based and follow the order of the ? marks for the same kind. Every index is
    * bound on every path, including the else branches that bind NULL, so the reused statement
    * never keeps a value left from the previous entity.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch(this.entityKind) {
      case 0:
         Chip chipRow = (Chip)entity;
         // The Integer is unboxed for bindLong only after the null check; passing a null Integer
         // to bindLong would throw NullPointerException.
         Integer chipNumber = chipRow.getId();
         if (chipNumber == null) {
            statement.bindNull(1);
         } else {
            statement.bindLong(1, chipNumber);
         }

         String hardwareFirmware = chipRow.getHardwareFirmware();
         if (hardwareFirmware == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, hardwareFirmware);
         }

         // chipNumber is reused for the modification value. It is read fresh from the getter, so
         // the id already bound at index 1 is unaffected.
         chipNumber = chipRow.getModification();
         if (chipNumber == null) {
            statement.bindNull(3);
         } else {
            statement.bindLong(3, chipNumber);
         }

         String chipName = chipRow.getName();
         if (chipName == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, chipName);
         }

         String serialNumber = chipRow.getSerialNumber();
         if (serialNumber == null) {
            statement.bindNull(5);
         } else {
            statement.bindString(5, serialNumber);
         }

         String softwareFirmware = chipRow.getSoftwareFirmware();
         if (softwareFirmware == null) {
            statement.bindNull(6);
         } else {
            statement.bindString(6, softwareFirmware);
         }

         String chipType = chipRow.getType();
         if (chipType == null) {
            statement.bindNull(7);
         } else {
            statement.bindString(7, chipType);
         }

         String chipMode = chipRow.getMode();
         if (chipMode == null) {
            statement.bindNull(8);
         } else {
            statement.bindString(8, chipMode);
         }
         break;
      case 1:
         // Profile values are read straight from public fields rather than getters, in the column
         // order id, avatar, email, name.
         ProfileEntity profile = (ProfileEntity)entity;
         Integer profileId = profile.id;
         if (profileId == null) {
            statement.bindNull(1);
         } else {
            statement.bindLong(1, profileId);
         }

         Integer avatar = profile.avatar;
         if (avatar == null) {
            statement.bindNull(2);
         } else {
            statement.bindLong(2, avatar);
         }

         String email = profile.email;
         if (email == null) {
            statement.bindNull(3);
         } else {
            statement.bindString(3, email);
         }

         String profileName = profile.name;
         if (profileName == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, profileName);
         }
         break;
      case 2:
         Session session = (Session)entity;
         // The session id is bound with no NULL branch, unlike the other nullable columns.
         statement.bindLong(1, session.id);
         Boolean isNewUser = session.isNewUser;
         Integer newUserFlag;
         // SQLite has no boolean type, so the flag is stored as an integer. For example,
         // Boolean.TRUE binds 1, Boolean.FALSE binds 0, and a null Boolean binds NULL.
         if (isNewUser == null) {
            newUserFlag = null;
         } else {
            boolean newUser = isNewUser;
            newUserFlag = newUser ? 1 : 0;
         }

         if (newUserFlag == null) {
            statement.bindNull(2);
         } else {
            statement.bindLong(2, newUserFlag);
         }

         String token = session.token;
         if (token == null) {
            statement.bindNull(3);
         } else {
            statement.bindString(3, token);
         }
         break;
      case 3:
         ProfileSettings settings = (ProfileSettings)entity;
         // As in the Session branch, the settings id goes in directly with no NULL branch.
         statement.bindLong(1, settings.id);
         // Columns are decided by position, not by name: speedUnit, dpi and description fill
         // speedAndDistanceUnits, speedLimitationUnits and speedLimit, at indexes 2 to 4.
         String speedAndDistanceUnits = settings.speedUnit;
         if (speedAndDistanceUnits == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, speedAndDistanceUnits);
         }

         String speedLimitationUnits = settings.dpi;
         if (speedLimitationUnits == null) {
            statement.bindNull(3);
         } else {
            statement.bindString(3, speedLimitationUnits);
         }

         String speedLimit = settings.description;
         if (speedLimit == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, speedLimit);
         }

         String activeChipName = settings.activeChipName;
         if (activeChipName == null) {
            statement.bindNull(5);
         } else {
            statement.bindString(5, activeChipName);
         }

         // isFaqRead is bound with bindLong and has no NULL branch, so column 6 always gets a
         // number from the field.
         statement.bindLong(6, settings.isFaqRead);
         // The language's title, language code and country flatten into indexes 7 to 9. A null
         // language and a language whose three fields are all null produce the same row.
         TitledLanguage language = settings.language;
         if (language != null) {
            String title = language.title;
            if (title == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, title);
            }

            String languageCode = language.language;
            if (languageCode == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, languageCode);
            }

            String country = language.country;
            if (country == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, country);
            }
         } else {
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
         }

         // The embedded chip uses the same getters and order as kind 0, shifted by nine: id at 10
         // through mode at 17.
         Chip chip = settings.chip;
         if (chip != null) {
            Integer settingsChipNumber = chip.getId();
            if (settingsChipNumber == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, settingsChipNumber);
            }

            String settingsHardwareFirmware = chip.getHardwareFirmware();
            if (settingsHardwareFirmware == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, settingsHardwareFirmware);
            }

            settingsChipNumber = chip.getModification();
            if (settingsChipNumber == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, settingsChipNumber);
            }

            String settingsChipName = chip.getName();
            if (settingsChipName == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, settingsChipName);
            }

            String settingsSerialNumber = chip.getSerialNumber();
            if (settingsSerialNumber == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, settingsSerialNumber);
            }

            String settingsSoftwareFirmware = chip.getSoftwareFirmware();
            if (settingsSoftwareFirmware == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, settingsSoftwareFirmware);
            }

            String settingsChipType = chip.getType();
            if (settingsChipType == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, settingsChipType);
            }

            String settingsChipMode = chip.getMode();
            if (settingsChipMode == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, settingsChipMode);
            }
         } else {
            // With no chip, all eight chip_ columns from 10 to 17 are bound to NULL, so the
            // placeholder count still matches.
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
         }
         break;
      default:
         // This default branch handles every kind other than 0 to 3; for example, kind 4 or -1
         // both expect a Vehicle here.
         Vehicle vehicle = (Vehicle)entity;
         Integer vehicleId = vehicle.getId();
         if (vehicleId == null) {
            statement.bindNull(1);
         } else {
            statement.bindLong(1, vehicleId);
         }

         String engineSubtype = vehicle.getEngineSubtype();
         if (engineSubtype == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, engineSubtype);
         }

         String engineType = vehicle.getEngineType();
         if (engineType == null) {
            statement.bindNull(3);
         } else {
            statement.bindString(3, engineType);
         }

         // image is an Integer, so it is stored as an integer column through bindLong and not as a
         // string.
         Integer image = vehicle.getImage();
         if (image == null) {
            statement.bindNull(4);
         } else {
            statement.bindLong(4, image);
         }

         String vehicleName = vehicle.getName();
         if (vehicleName == null) {
            statement.bindNull(5);
         } else {
            statement.bindString(5, vehicleName);
         }

         // The custom tire fills indexes 6 to 9 in the order diameter, height, unit, width. Unit
         // is bound as a string and the other three as longs.
         Tire tire = vehicle.getCustomTire();
         if (tire != null) {
            Integer customTireNumber = tire.getDiameter();
            if (customTireNumber == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, customTireNumber);
            }

            customTireNumber = tire.getHeight();
            if (customTireNumber == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, customTireNumber);
            }

            String customTireUnit = tire.getUnit();
            if (customTireUnit == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, customTireUnit);
            }

            customTireNumber = tire.getWidth();
            if (customTireNumber == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, customTireNumber);
            }
         } else {
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
         }

         // The tire variable is reused for the factory tire, which takes indexes 10 to 13 in the
         // same field order, offset by four from the custom tire.
         tire = vehicle.getFactoryTire();
         if (tire != null) {
            Integer factoryTireNumber = tire.getDiameter();
            if (factoryTireNumber == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, factoryTireNumber);
            }

            factoryTireNumber = tire.getHeight();
            if (factoryTireNumber == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, factoryTireNumber);
            }

            String factoryTireUnit = tire.getUnit();
            if (factoryTireUnit == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, factoryTireUnit);
            }

            factoryTireNumber = tire.getWidth();
            if (factoryTireNumber == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, factoryTireNumber);
            }
         } else {
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
         }

         // The modification fills indexes 14 to 19. Its own getId goes to vehicle_id at index 15,
         // separate from the vehicle's id at index 1.
         Modification modification = vehicle.getModification();
         if (modification != null) {
            String engine = modification.getEngine();
            if (engine == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, engine);
            }

            Integer modificationNumber = modification.getId();
            if (modificationNumber == null) {
               statement.bindNull(15);
            } else {
               statement.bindLong(15, modificationNumber);
            }

            String make = modification.getMake();
            if (make == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, make);
            }

            String model = modification.getModel();
            if (model == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, model);
            }

            String modificationName = modification.getName();
            if (modificationName == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, modificationName);
            }

            modificationNumber = modification.getYear();
            if (modificationNumber == null) {
               statement.bindNull(19);
            } else {
               statement.bindLong(19, modificationNumber);
            }
         } else {
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
         }
      }

   }
}
