/*
 * Generates a guest account and password when the screen opens and shows both so the player can
 * note them. Confirm registers exactly those values. The static generators are package-visible so
 * that ValreviaNoui can register a guest without this screen.
 */
package com.dallalin.jarLegendsofIceandFire;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrevia.Utility.O4gamesUtilityInfo;
import com.valrevia.Utility.ProgressDialogThread4Login;
import com.valrevia.Utility.UtilityClass;
import com.valrevia.Utilitywidget.BaseActivity;

import java.util.Random;

/**
 * Guest registration: shows a generated account and password and registers them on confirm.
 */
public class ValreviaRegisterAccountFast extends BaseActivity {
    private static final Random random = new Random();

    static String NewGuestAccount() {
        // nextInt(90000000) gives 0..89999999, so the suffix is always 8 digits in
        // 10000000..99999999; for example, 0 gives "10000000". The prefix is prepended as it is.
        return O4gamesUtilityInfo.GetFastRegisterAccountPrefix() + (10000000 + random.nextInt(90000000));
    }

    static String NewGuestPassword() {
        // Likewise always 6 digits, in 100000..999999.
        return String.valueOf(100000 + random.nextInt(900000));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UtilityClass.getResourseIdByName("", "layout", "activity_valrevia_register_account_fast"));
        // Held as final locals so that the confirm tap registers exactly the pair shown, not a
        // newly generated one.
        final String sAccount = NewGuestAccount();
        final String sPassword = NewGuestPassword();
        ((TextView) findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_fastregisterform_tvaccount"))).setText(sAccount);
        ((TextView) findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_fastregisterform_tvpassword"))).setText(sPassword);
        findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_fastregisterform_bconfirm")).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ProgressDialogThread4Login.getInstance().Register(ValreviaRegisterAccountFast.this, ValreviaRegisterAccountFast.this, "REGISTER...", sAccount, sPassword);
            }
        });
    }
}
