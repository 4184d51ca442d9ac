package com.braleno.monte.di.provider;

import E.d_2;

import android.content.Context;

import com.bumptech.glide.c_2;

import app.db.statements.ChipDao;
import app.db.statements.ClearTableQuery;
import app.db.statements.EntityInsertAdapter;
import app.db.statements.EntityUpdateAdapter;
import app.db.statements.ProfileDao;
import dao.SessionDao;
import app.db.statements.SettingsDao;
import app.db.statements.VehicleDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p0.e_2;
import p0.j_2;

import u0.a_2;

import v0.g_2;

@SuppressWarnings({"unchecked", "this-escape"})
public final class DatabaseProvider_Impl extends DatabaseProvider {
  // Each DAO field is volatile so the unlocked null check in its getter only ever sees a fully
  // published instance.
  public volatile ChipDao _chipDao;

  public volatile ProfileDao _profileDao;

  public volatile SessionDao _sessionDao;

  public volatile SettingsDao _settingsDao;

  public volatile VehicleDao _vehicleDao;

  @Override
  public final a_2 e(final e_2 config) {
    final d_2 _openCallback = new d_2(config, new T1.k_2(17, this));
    final Context _context = config.a;
    k6.h_2.f("context", _context);
    // getClass() only forces a NullPointerException when config.c is null, failing before anything
    // is built.
    config.c.getClass();
    return new g_2(_context, config.b, _openCallback);
  }

  @Override
  public final j_2 d() {
    // No shadow tables and no views are declared; the five table names follow as the remaining
    // arguments.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new j_2(this, _shadowTablesMap, _viewTables, "Session", "Profile", "Chip", "Vehicle", "Settings");
  }

  @Override
  public final List f(final LinkedHashMap _autoMigrationSpecsMap) {
    // The migration spec map is ignored; an empty list is always returned.
    return Arrays.<c_2>asList();
  }

  @Override
  public final Set h() {
    return new HashSet<>();
  }

  @Override
  public final Map i() {
    // Every DAO is registered with an empty list, so none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChipDao.class, Collections.emptyList());
    _typeConvertersMap.put(VehicleDao.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SessionDao sessionDao() {
    // Double-checked locking: the fast path skips the lock, and the second check inside it stops
    // two threads from each creating a DAO.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public final ChipDao chipDao() {
    if (_chipDao != null) {
      return _chipDao;
    } else {
      synchronized(this) {
        if(_chipDao == null) {
          _chipDao = new ChipDao(this);
        }
        return _chipDao;
      }
    }
  }

  @Override
  public final VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          final VehicleDao _dao = new VehicleDao();
          _dao.database = this;
          _dao.insertAdapter = new EntityInsertAdapter(this, 4);
          // built but not kept
          new EntityUpdateAdapter(this, 5);
          _dao.clearTableQuery = new ClearTableQuery(this, 5);
          // Published only after all its fields are set, so the unlocked check in another thread
          // never returns a partly wired DAO.
          _vehicleDao = _dao;
        }
        return _vehicleDao;
      }
    }
  }

  @Override
  public final SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public final ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          final ProfileDao _dao = new ProfileDao();
          _dao.database = this;
          _dao.insertAdapter = new EntityInsertAdapter(this, 1);
          _dao.updateAdapter = new EntityUpdateAdapter(this, 1);
          _dao.clearTableQuery = new ClearTableQuery(this, 1);
          // Same order as in vehicleDao(): wire every field first, publish last.
          _profileDao = _dao;
        }
        return _profileDao;
      }
    }
  }
}
