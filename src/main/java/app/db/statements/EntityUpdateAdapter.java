/*
 * Builds Room statements keyed by id: UPDATE OR ABORT for Chip, Profile, Session, Settings and
 * Vehicle, plus one DELETE for Session. The kind number passed at construction picks which one.
 * createQuery supplies the SQL, and bind fills it for each entity. The SET placeholders receive
 * the same values in the same order as the insert adapter's, and one extra trailing placeholder
 * receives the id again for the WHERE clause. The kind numbering differs from the insert adapter:
 * here 2 is the Session delete, 3 the Session update, 4 Settings, and any other value Vehicle.
 */
package app.db.statements;

import com.braleno.monte.di.provider.DatabaseProvider;
import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.entity.db.profile.Vehicle;
import com.peldenia.rschip_network.entity.network.response.profile.Modification;
import com.peldenia.rschip_network.entity.network.response.profile.Tire;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.session.Session;
import profiles.ProfileEntity;
import profile.TitledLanguage;
import profile.ProfileSettings;

/**
 * Room's handle methods bind each entity, run the statement and add up the rows affected. An id
 * that matches no row adds zero rather than raising an error.
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
   /**
    * Final, so one instance always issues the same statement and casts entities to the same class
    * in bind.
    */
   public final int entityKind;

   public EntityUpdateAdapter(DatabaseProvider db, int kind) {
      super(db);
      this.entityKind = kind;
   }

   /**
    * OR ABORT means that if the new values break a constraint, such as setting id to a value
    * another row holds, SQLite stops the statement and reports an error instead of replacing the
    * row.
    */
   @Override
   public final String createQuery() {
      switch(this.entityKind) {
      case 0:
         // Nine placeholders: eight SET values, then the id again for the WHERE clause.
         return "UPDATE OR ABORT `Chip` SET `id` = ?,`hardwareFirmware` = ?,`modification` = ?,`name` = ?,`serialNumber` = ?,`softwareFirmware` = ?,`type` = ?,`mode` = ? WHERE `id` = ?";
      case 1:
         return "UPDATE OR ABORT `Profile` SET `id` = ?,`avatar` = ?,`email` = ?,`name` = ? WHERE `id` = ?";
      case 2:
         // The only delete here, with a single placeholder for the id.
         return "DELETE FROM `Session` WHERE `id` = ?";
      case 3:
         return "UPDATE OR ABORT `Session` SET `id` = ?,`isNewUser` = ?,`token` = ? WHERE `id` = ?";
      case 4:
         // Eighteen placeholders: the seventeen Settings columns in the insert order, then the
         // WHERE id.
         return "UPDATE OR ABORT `Settings` SET `id` = ?,`speedAndDistanceUnits` = ?,`speedLimitationUnits` = ?,`speedLimit` = ?,`activeChipName` = ?,`isFaqRead` = ?,`title` = ?,`language` = ?,`country` = ?,`chip_id` = ?,`chip_hardwareFirmware` = ?,`chip_modification` = ?,`chip_name` = ?,`chip_serialNumber` = ?,`chip_softwareFirmware` = ?,`chip_type` = ?,`chip_mode` = ? WHERE `id` = ?";
      default:
         // Twenty placeholders: the nineteen Vehicle columns in the insert order, then the WHERE
         // id at index 20.
         return "UPDATE OR ABORT `Vehicle` SET `id` = ?,`engineSubtype` = ?,`engineType` = ?,`image` = ?,`name` = ?,`vehicle_diameter` = ?,`vehicle_height` = ?,`vehicle_unit` = ?,`vehicle_width` = ?,`vehicle_factory_diameter` = ?,`vehicle_factory_height` = ?,`vehicle_factory_unit` = ?,`vehicle_factory_width` = ?,`vehicle_engine` = ?,`vehicle_id` = ?,`vehicle_make` = ?,`vehicle_model` = ?,`vehicle_name` = ?,`vehicle_year` = ? WHERE `id` = ?";
      }
   }

   /**
    * The last index of each branch is the WHERE key. Because the SET list also writes id, an
    * entity updates only the row that already holds that id and keeps its id unchanged.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch(this.entityKind) {
      case 0:
         Chip chipRow = (Chip)entity;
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

         // getId is read again for the WHERE placeholder 9. With a null id this binds NULL, and in
         // SQL `id = NULL` is never true, so no row is updated.
         chipNumber = chipRow.getId();
         if (chipNumber == null) {
            statement.bindNull(9);
         } else {
            statement.bindLong(9, chipNumber);
         }
         break;
      case 1:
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

         // The profileId read at the start is bound again at index 5 as the WHERE key, so SET id
         // and WHERE id are the same value; a null id matches no row.
         if (profileId == null) {
            statement.bindNull(5);
         } else {
            statement.bindLong(5, profileId);
         }
         break;
      case 2:
         // Only the id is bound; the flag and token play no part in the delete.
         Session deletedSession = (Session)entity;
         statement.bindLong(1, deletedSession.id);
         break;
      case 3:
         Session session = (Session)entity;
         statement.bindLong(1, session.id);
         Boolean isNewUser = session.isNewUser;
         Integer newUserFlag;
         // The same boolean encoding as the insert adapter: for example, Boolean.FALSE binds 0 and
         // null binds NULL.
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

         // The WHERE key reads session.id again, giving the same value that was bound at index 1.
         statement.bindLong(4, session.id);
         break;
      case 4:
         // Indexes 1 to 17 are bound exactly as in the insert adapter's Settings branch, with the
         // same field-to-column positions.
         ProfileSettings settings = (ProfileSettings)entity;
         statement.bindLong(1, settings.id);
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

         statement.bindLong(6, settings.isFaqRead);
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
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
         }

         // Index 18 is the WHERE key; settings.id is bound with no NULL branch here too.
         statement.bindLong(18, settings.id);
         break;
      default:
         // This default branch handles every kind other than 0 to 4, so callers must pass a
         // Vehicle for any such kind.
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

         // Custom tire at indexes 6 to 9, with a NULL for each of the four when the tire is
         // absent.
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

         // The factory tire reuses the tire variable and takes indexes 10 to 13.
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

         // Modification at indexes 14 to 19; its id goes to vehicle_id, not to the WHERE key.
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

         // getId is called a second time for placeholder 20. A null id binds NULL, which matches
         // no row, so nothing is updated.
         Integer whereId = vehicle.getId();
         if (whereId == null) {
            statement.bindNull(20);
         } else {
            statement.bindLong(20, whereId);
         }
      }

   }

   // Always builds the Session update statement; the flag only selects this constructor.
   public EntityUpdateAdapter(DatabaseProvider db, boolean marker) {
      super(db);
      // Kind 3 routes both createQuery and bind to the Session update, so every entity passed to
      // this instance must be a Session, or the cast in bind throws.
      this.entityKind = 3;
   }
}
