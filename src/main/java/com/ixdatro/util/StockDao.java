/*
 * Turns search results into Stock objects, offering prefix, substring, paged and exact searches.
 * Every method reads the file that DatabaseCopier.copyDatabase installs. Each copies the code,
 * name, exchange and first_spells columns into a Stock in the same way.
 */
package com.ixdatro.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries stock_info in ixdatro_7.db. Each call opens its own connection and closes it before
 * returning.
 */
public class StockDao {
	
	//搜索代码或者名字包含查询串的股票 
	public List searchStocks(String condition){
		// Stays null when no row matches, so callers get null rather than an empty list.
		List list = null;
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DatabaseCopier.databasePath + "ixdatro_7.db", null);
		Cursor cursor = db.rawQuery("select * from stock_info " +
				"where code like ? " +
				"or name like ? " +
				"or first_spells like ?",
				new String[] { condition + "%", "%" + condition + "%", "%" + condition + "%" });
		
		if(cursor.getCount() > 0){		
			list = new ArrayList();
			while(cursor.moveToNext()){
				Stock stock = new Stock();
				// getColumnIndex looks each column up by name, so the column order of select *
				// does not matter.
				stock.code = cursor.getString(cursor.getColumnIndex("code"));
				stock.name = cursor.getString(cursor.getColumnIndex("name"));
				stock.exchange = cursor.getString(cursor.getColumnIndex("exchange"));
				stock.firstSpells = cursor.getString(cursor.getColumnIndex("first_spells"));
				list.add(stock);
			}
		}
        cursor.close();
        db.close();
		return list;
	}
	//搜索代码或者名字包含查询串的股票
	public List searchStocksPage(String condition, int page, int pageSize){
		// As in searchStocks, null when nothing matches.
		List list = null;
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DatabaseCopier.databasePath + "ixdatro_7.db", null);
		Cursor cursor = db.rawQuery("select * from stock_info " +
				"where code like ? " +
				"or name like ? " +
				"or first_spells like ? " +
				"order by code limit " + ((page - 1) * pageSize) + "," + pageSize,
				new String[] { "%" + condition + "%", "%" + condition + "%", "%" + condition + "%" });
		
		if(cursor.getCount() > 0){		
			list = new ArrayList();
			while(cursor.moveToNext()){
				Stock stock = new Stock();
				stock.code = cursor.getString(cursor.getColumnIndex("code"));
				stock.name = cursor.getString(cursor.getColumnIndex("name"));
				stock.exchange = cursor.getString(cursor.getColumnIndex("exchange"));
				stock.firstSpells = cursor.getString(cursor.getColumnIndex("first_spells"));
				list.add(stock);
			}
		}
        cursor.close();
        db.close();
		return list;
	}
	//查询代码或者名字完全等于给出的股票
	public Stock findStock(String codeOrName){
		// Remains null when neither code nor name equals the argument.
		Stock stock = null;
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DatabaseCopier.databasePath + "ixdatro_7.db", null);
		Cursor cursor = db.rawQuery("select * from stock_info " +
				"where code=? " +
				"or name=?", new String[] { codeOrName, codeOrName });
		
		if(cursor.getCount() > 0){		
			// When several rows match, only the first returned row is used.
			cursor.moveToFirst();
				stock = new Stock();
				stock.code = cursor.getString(cursor.getColumnIndex("code"));
				stock.name = cursor.getString(cursor.getColumnIndex("name"));
				stock.exchange = cursor.getString(cursor.getColumnIndex("exchange"));
				stock.firstSpells = cursor.getString(cursor.getColumnIndex("first_spells"));			
		}
        cursor.close();
        db.close();
		return stock;
	}
	
}
