/*
 * Adapts the saved accounts to a list of plain text rows; the accounts are loaded once in the
 * constructor from O4gamesUtilityInfo.GetAllLoginUserInfo. Each row's click builds its message on
 * the given handler, so the pick is received on that handler's thread. Accounts saved after
 * construction do not appear until a new adapter is built.
 */
package com.valrevia.Utility;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalin.jarLegendsofIceandFire.ValreviaSDKMain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The saved-account dropdown: a row for every saved account; a pick is sent to the handler as
 * what = 1 with the name under "account".
 */
public class MoreAccountsAdapter extends BaseAdapter {
	private ValreviaSDKMain activity;
	private Handler handler;
	private ArrayList<HashMap<String, Object>> userLists;

	public MoreAccountsAdapter(Context cxt, ValreviaSDKMain activity, Handler handler)
	{
		this.activity = activity;
		this.handler = handler;
		userLists = O4gamesUtilityInfo.GetAllLoginUserInfo();
	}

	public int getCount()
	{ return userLists.size();}

	public Object getItem(int position)
	{ return userLists.get(position);}

	public long getItemId(int position)
	{ return position;}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView row = (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		// Only the "username" value is shown; it must not be null, since toString is called on it.
		final String account = userLists.get(position).get("username").toString();
		row.setText(account);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Message msg = handler.obtainMessage(1);
				Bundle data = new Bundle();
				data.putString("account", account);
				msg.setData(data);
				handler.sendMessage(msg);
			}
		});
		return row;
	}
}
