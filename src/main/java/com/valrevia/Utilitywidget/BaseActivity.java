/*
 * Gives every SDK screen ShowErrorMessage, a long toast, so helpers holding only a BaseActivity
 * can show server messages.
 */
package com.valrevia.Utilitywidget;

import android.app.Activity;
import android.widget.Toast;

/**
 * The base of every SDK screen.
 */
public class BaseActivity extends Activity {

	public void ShowErrorMessage(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
}
