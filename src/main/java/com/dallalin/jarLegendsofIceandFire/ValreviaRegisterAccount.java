/*
 * Reuses the login form with the register layout and view ids, and sends the two fields to the
 * server's register action instead of login; on success the same save-and-close path runs.
 */
package com.dallalin.jarLegendsofIceandFire;

import com.valrevia.Utility.ProgressDialogThread4Login;

/**
 * The register screen: an account and a password that the server registers and logs in.
 */
public class ValreviaRegisterAccount extends ValreviaLoginAccount {

    public ValreviaRegisterAccount() {
        layoutName = "activity_valrevia_register_account";
        formName = "registerform";
    }

    @Override
    protected void Send(String sAccount, String sPassword) {
        ProgressDialogThread4Login.getInstance().Register(this, this, "REGISTER...", sAccount, sPassword);
    }
}
