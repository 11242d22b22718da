/*
 * Builds the account form from a layout and view ids looked up by name. The view ids are formed
 * from formName, e.g. "com_O4games_valrevia_loginaccountform_edaccount". A tap on the OK button
 * checks that both fields are filled and passes them to Send, which here starts a login through
 * ProgressDialogThread4Login. Subclasses change layoutName, formName and Send to reuse the same
 * flow.
 */
package com.dallalin.jarLegendsofIceandFire;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valrevia.Utility.ProgressDialogThread4Login;
import com.valrevia.Utility.UtilityClass;
import com.valrevia.Utilitywidget.BaseActivity;

/**
 * The login screen: an account and a password. ValreviaRegisterAccount is the same form, sent to
 * the server's register instead.
 */
public class ValreviaLoginAccount extends BaseActivity {
    /**
     * Both names are read in onCreate, so a subclass must set them in its constructor, which runs
     * before onCreate.
     */
    protected String layoutName = "activity_valrevia_login_account";
    protected String formName = "loginaccountform";
    EditText etAccount;
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UtilityClass.getResourseIdByName("", "layout", layoutName));
        etAccount = findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_" + formName + "_edaccount"));
        etPassword = findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_" + formName + "_edpassword"));
        Button bok = findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_" + formName + "_bok"));
        bok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String sAccount = etAccount.getText().toString();
                String sPassword = etPassword.getText().toString();
                // Only empty text is refused; whitespace-only input is sent as typed.
                if (sAccount.equals("") || sPassword.equals("")) {
                    ShowErrorMessage("Please enter the account and the password!");
                } else {
                    Send(sAccount, sPassword);
                }
            }
        });
    }

    protected void Send(String sAccount, String sPassword) {
        ProgressDialogThread4Login.getInstance().Start(this, this, "LOADING...", sAccount, sPassword);
    }
}
