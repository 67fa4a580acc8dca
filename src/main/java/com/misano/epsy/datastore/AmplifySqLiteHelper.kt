package com.misano.epsy.datastore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// Opens the Amplify datastore database; schema creation and upgrades are left to Amplify.
class AmplifySqLiteHelper(context: Context, dbName: String) :
    SQLiteOpenHelper(context, dbName, null, 1) {
    /**
     * Left empty so that opening the file adds no tables or schema changes of its own.
     */
    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
