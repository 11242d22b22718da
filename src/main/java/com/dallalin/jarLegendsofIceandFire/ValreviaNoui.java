/*
 * Registers a freshly generated guest account as soon as the activity is created, behind a blank
 * layout and with no confirm step. The account and password come from the same generators that
 * ValreviaRegisterAccountFast uses, so they follow its number ranges.
 */
package com.dallalin.jarLegendsofIceandFire;

import android.os.Bundle;

import com.valrevia.Utility.ProgressDialogThread4Login;
import com.valrevia.Utility.UtilityClass;
import com.valrevia.Utilitywidget.BaseActivity;

/**
 * Guest registration with no window, as ValreviaRegisterAccountFast does on confirm.
 */
public class ValreviaNoui extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UtilityClass.getResourseIdByName("", "layout", "activity_valrevia_noui"));
        ProgressDialogThread4Login.getInstance().Register(this, this, "REGISTER...",
                ValreviaRegisterAccountFast.NewGuestAccount(), ValreviaRegisterAccountFast.NewGuestPassword());
    }
}
