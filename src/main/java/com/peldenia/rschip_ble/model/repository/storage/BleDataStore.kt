/*
 * Top-level preferences DataStore on the file ble_preferences, created on first access; one file
 * may have only one active DataStore.
 */
package com.peldenia.rschip_ble.model.repository.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.bleDataStore: DataStore<Preferences> by preferencesDataStore(name = "ble_preferences")
