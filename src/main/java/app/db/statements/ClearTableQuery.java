/*
 * Gives Room one fixed SQL statement per instance, picked by the kind number passed at
 * construction. It empties the Chip, Profile, Settings or Vehicle table, removes only the Session
 * row with id 0, or sets isFaqRead.
 */
package app.db.statements;

import com.braleno.monte.di.provider.DatabaseProvider;

import androidx.room.SharedSQLiteStatement;

public final class ClearTableQuery extends SharedSQLiteStatement {
   public final int queryKind;

   public ClearTableQuery(DatabaseProvider db, int kind) {
      super(db);
      this.queryKind = kind;
   }

   @Override
   public final String createQuery() {
      switch(this.queryKind) {
      case 0:
         return "DELETE FROM Chip";
      case 1:
         return "DELETE FROM Profile";
      case 2:
         return "DELETE FROM Session WHERE id = 0";
      case 3:
         return "DELETE FROM Settings";
      case 4:
         // The only statement here with a placeholder, so the caller must bind the flag value at
         // index 1 before running it.
         return "UPDATE Settings SET isFaqRead = ?";
      default:
         return "DELETE FROM Vehicle";
      }
   }
}
