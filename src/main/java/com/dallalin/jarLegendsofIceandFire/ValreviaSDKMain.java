/*
 * Shows a start screen for choosing and logging into an account. On creation it hashes the app's
 * signing certificate, sets up the Facebook login path and binds the buttons. It then picks which
 * row to show from the last saved login, scales the views to the screen, and passes the
 * certificate hash to O4gamesRefillOrder.DealO4gamesOrder. Password login reads the account shown
 * in tvcurrentSAccount, looks up its stored password and starts ProgressDialogThread4Login.
 * Facebook login runs two chained Graph requests that fill the shared FaceBookAccountInfo
 * singleton, then starts ProgressDialogThread4FacebookRegisterLogin. A popup list swaps the shown
 * account through a Handler message, while the register, fast-register and other-account actions
 * navigate away and finish this activity.
 */
package com.dallalin.jarLegendsofIceandFire;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.valrevia.Utility.FaceBookAccountInfo;
import com.valrevia.Utility.MoreAccountsAdapter;
import com.valrevia.Utility.O4gamesAccountInfo;
import com.valrevia.Utility.O4gamesNavigate;
import com.valrevia.Utility.O4gamesRefillOrder;
import com.valrevia.Utility.O4gamesUtilityInfo;
import com.valrevia.Utility.ProgressDialogThread4FacebookRegisterLogin;
import com.valrevia.Utility.ProgressDialogThread4Login;
import com.valrevia.Utility.UtilityClass;
import com.valrevia.Utilitywidget.BaseActivity;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ValreviaSDKMain extends BaseActivity {
    /**
     * Created in facebookSessionIni and fed every activity result in onActivityResult, so the
     * LoginManager callback registered with it can fire after the login screen returns.
     */
    CallbackManager callbackManager;
    private ProgressDialog serverpd = null;
    /**
     * Base64 text of the SHA digest of the package signature, filled in onCreate; it stays empty
     * if the package lookup or hashing throws, and is then passed on as is to DealO4gamesOrder.
     */
    String spackageShaKey = "";
    /**
     * Process-wide singleton filled field by field from Graph responses;
     * ProgressDialogThread4FacebookRegisterLogin is started only after the fields are set, so its
     * data is complete by then.
     */
    private FaceBookAccountInfo fbuserinfo = FaceBookAccountInfo.getInstance();

    private ListView listview = null;
    private PopupWindow selectPopupWindow = null;
    private MoreAccountsAdapter accountApter = null;
    Button bMoreAccount;

    EditText etUserName;
    Button blogin;
    Button bregister;
    TableRow trFastRegister, trShowAccount;
    Button bfbLogin;
    Button bfastRegister;
    private ImageView otherAccount;
    /**
     * Recreated on every iniPopWindow call and handed to the adapter, which can post messages that
     * DropdownCallback handles.
     */
    private Handler handler;

    EditText tvcurrentSAccount;

    FrameLayout mainframe;
    TableLayout tlLogo;
    ImageView ivlogo;
    RelativeLayout reditbg;
    /**
     * Expects msg.obj to be a HashMap with "iserverid" and "servername"; String.valueOf turns a
     * missing key into the text "null" rather than throwing.
     */
    Handler LastServerHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            HashMap<String, Object> LastServerMap = (HashMap<String, Object>) msg.obj;
            O4gamesAccountInfo o4AccountEnt = O4gamesAccountInfo.getInstance();
            o4AccountEnt.SetLastServerID(String.valueOf(LastServerMap.get("iserverid")));
            o4AccountEnt.SetLastServerName(String.valueOf(LastServerMap.get("servername")));
            // serverpd is checked for null because the dialog may never have been shown before
            // this message arrives.
            if (serverpd != null) serverpd.dismiss();
        }
    };


    /**
     * Set from the display metrics in AutoSDKUISize and then overwritten with the clamped width,
     * which iniPopWindow later uses to choose the popup width.
     */
    int iscreenWidth = 0;
    int iscreenHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is resolved by name at runtime, so renaming the layout resource breaks
        // this lookup without a compile error.
        setContentView(UtilityClass.getResourseIdByName("","layout","activity_valrevia_sdkmain"));
        Log.v("main activity","begin0");
        try {
            // 获得包的信息
            PackageInfo info = getPackageManager().getPackageInfo(O4gamesUtilityInfo.GetPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Each signature replaces the previous value, so with several signatures only the
            // digest of the last one is kept.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the output with a newline, and that newline is part of the
                // key passed on.
                spackageShaKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("main activity:", "Hi key ::  " + spackageShaKey);
            }
        } catch (Exception ex) {
            Log.v("main activity", "PackageInfo=" + ex.toString());
        }

        Log.v("facebook app id", (String)getResources().getText(R.string.FacebookApp_id));

        try{
            // Failures here are only logged; the rest of onCreate still runs, so the normal login
            // path works even if the Facebook setup throws.
            facebookSessionIni();
        }
        catch (Exception e) {
            Log.v("facebook Session INI", "FALSE");
        }

        HashMap<String, String> lastinfo = O4gamesUtilityInfo.GetLastLoginUserInfo();
        String sLastAccount = lastinfo.get("username");
        String sPassword = lastinfo.get("password");
        String sServerName = lastinfo.get("servername");
        String sServerId = lastinfo.get("serverid");

        // Rows must be found before BindButtonEvent and the visibility switch below, which both
        // depend on the views existing.
        trShowAccount = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_showAccountTablerow"));
        trFastRegister = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_FastregisterTablerow"));
        BindButtonEvent();
        // With no remembered user name, only the fast-register row is shown; with one, only the
        // row showing the current account is shown.
        if (sLastAccount == null || sLastAccount.equals(""))
        {
            trShowAccount.setVisibility(View.GONE);
            trFastRegister.setVisibility(View.VISIBLE);
        }
        else
        {
            trShowAccount.setVisibility(View.VISIBLE);
            trFastRegister.setVisibility(View.GONE);
        }


        // Must run after BindButtonEvent and facebookSessionIni, because it resizes the buttons
        // those methods assign (blogin, bregister, bfastRegister, bMoreAccount, bfbLogin).
        AutoSDKUISize();

        Log.v("sdk main refill order", "begin");
        O4gamesRefillOrder refillorder = new O4gamesRefillOrder();
        // Runs on every creation of this screen, with the key computed above or an empty string if
        // hashing failed.
        refillorder.DealO4gamesOrder(spackageShaKey);
        Log.v("sdk main refill order", "end");
    }

    private void facebookSessionIni()
    {
        // The SDK is initialised before the CallbackManager is created and before the callback is
        // registered; the login button is also looked up here, so AutoSDKUISize relies on this
        // method having run.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        bfbLogin =  findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_bfblogin"));
        final FacebookCallback<LoginResult> fbCallBack = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.v("fbCallBack","onSuccess---------------------");
                AccessToken accessToken = loginResult.getAccessToken();
                GraphRequest gmeinfoRequest = GraphRequest.newMeRequest(
                        accessToken,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                // Every fbuserinfo field is reset here, so values from an earlier
                                // Facebook login do not carry over into this one.
                                Log.v("fb-success-request-back",  object.toString());
                                String sSiteName = "facebook";
                                String sPrefix = "FB";
                                String sGameID = Integer.toString(O4gamesUtilityInfo.GetGameID());
                                String sUserID = "";
                                String sEmail = "";
                                String sUserName = "";
                                String sGender = "";
                                String sAppID = "";
                                String sSource = "android";
                                String sIP = "";

                                fbuserinfo.setSiteName(sSiteName);
                                fbuserinfo.setPrefix(sPrefix);
                                fbuserinfo.setGameID(sGameID);
                                // Each field is read in its own try block, so a missing field such
                                // as email (not granted) leaves that value as an empty string and
                                // the others are still read.
                                try {
                                    sUserID = object.getString("id");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                fbuserinfo.setOpenUserID(sUserID);
                                try {
                                    sEmail = object.getString("email");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                fbuserinfo.setOpenIDEmail(sEmail);
                                try {
                                    sUserName = object.getString("name");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                fbuserinfo.setOpenIDUserName(sUserName);
                                try {
                                    sGender = object.getString("gender");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                fbuserinfo.setOpenIDGener(sGender);
                                // App ID and local IP are always stored as empty strings in this
                                // path.
                                fbuserinfo.setOpenIDAppID(sAppID);
                                fbuserinfo.setSource(sSource);
                                fbuserinfo.setLocalIP(sIP);

                                Log.v("fb-successinfo ：",sUserID+"|"+sUserName+"|"+sEmail+"|"+sGender);
                                // 个人用户帐号ID获取
                                Bundle businessBundle = new Bundle();
                                // Requests token_for_business, an ID that stays the same for one
                                // user across a business's apps, unlike the per-app "id" stored
                                // above.
                                businessBundle.putString("fields", "id,token_for_business");
                                new GraphRequest(
                                        AccessToken.getCurrentAccessToken(),
                                        "/me/",
                                        businessBundle,
                                        HttpMethod.GET,
                                        new GraphRequest.Callback() {
                                            public void onCompleted(GraphResponse response) {
                                                Log.v("fb-success-request-back-business",   response.toString());
                                                Log.d("facebook back-business", "GraphRequest"+response.toString());
                                                JSONObject graphResponse = response.getJSONObject();
                                                String stoken_for_business = null;
                                                try {
                                                    stoken_for_business = graphResponse.getString("token_for_business");
                                                    Log.v("facebook back",   "token_for_business:"+stoken_for_business);
                                                } catch (JSONException e) {
                                                    Log.d("JSON error "+e.getMessage(), String.valueOf(stoken_for_business));
                                                }

                                                // The business token replaces the open user ID only
                                                // when it is present and not empty; otherwise the
                                                // app-scoped "id" from the first request stays in
                                                // fbuserinfo.
                                                if(stoken_for_business!=null && !stoken_for_business.equals("") )
                                                {
                                                    fbuserinfo.setOpenUserID(stoken_for_business);
                                                }

                                                ProgressDialogThread4FacebookRegisterLogin pdLoginFacebook = ProgressDialogThread4FacebookRegisterLogin.getInstance();
                                                // Started from inside the nested Graph callback, so
                                                // it runs only after both requests have completed
                                                // and fbuserinfo is filled.
                                                pdLoginFacebook.Start(ValreviaSDKMain.this, ValreviaSDKMain.this, "REGISTER...");
                                            }
                                        }
                                ).executeAsync();

                            }
                        });

                Bundle parameters = new Bundle();
                // The fields are set before executeAsync; without them the "me" request returns
                // only default fields, and the email and gender reads above would fall back to
                // empty strings.
                parameters.putString("fields", "id,name,email,gender");
                gmeinfoRequest.setParameters(parameters);
                gmeinfoRequest.executeAsync();
            }


            @Override
            public void onCancel() {
                // Cancel and error are only logged, so the user stays on this screen with no
                // message shown.
                Log.v("fbCallBack","onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.v("fbCallBack","onError");
            }
        };

        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager, fbCallBack);
        // Clicking starts LoginManager's login flow; its result comes back through
        // onActivityResult into callbackManager.
        bfbLogin.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                facebookLoginUIShow();
            }
        });
    }
    private void facebookLoginUIShow()
    {
        // Asks only for public_profile and email; gender is requested in the Graph fields but is
        // not among these permissions.
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("public_profile", "email"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever the request code; the CallbackManager itself decides
        // whether the result belongs to the Facebook login.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Logs 'install' and 'app activate' App Events.
        AppEventsLogger.activateApp(this);
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Logs 'app deactivate' App Event.
        AppEventsLogger.deactivateApp(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Resolves a resource id by reflection: it scans the inner classes of <package>.R, matches the
     * part after '$' to className, and reads the static int field called name. For example,
     * className "id" and name "foo" read R$id.foo. It returns 0 when no class matches or any
     * listed reflection exception is caught.
     */
    public static int getUIIdByName(Context context, String className, String name)
    {
        String packageName = context.getPackageName();
        int id=0;
        try {
            Class<?>[] classes = Class.forName(packageName + ".R").getClasses();
            Class <?> desireClass = null;
            for ( int i = 0; i< classes.length;i++){
                // Inner class names have the form "<pkg>.R$id", so index 1 of the split is the
                // simple resource-type name.
                if (classes[i].getName().split("\\$")[1].equals(className)){
                    desireClass = classes[i];
                    break;
                }
            }if(desireClass!=null)
            id = desireClass.getField(name).getInt(desireClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Fills the account field, then attaches click handlers to the account field, fast-register,
     * login, register and more-accounts buttons. These field assignments are relied on later by
     * AutoSDKUISize.
     */
    private void BindButtonEvent() {
        tvcurrentSAccount = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_edcurrentSAccount"));
        Log.v("BindButtonEvent", "0");
        // The first entry of the saved list is the one shown; if the list is empty, the field
        // keeps its layout text.
        ArrayList<HashMap<String, Object>> UserLists = O4gamesUtilityInfo.GetAllLoginUserInfo();
        Log.v("BindButtonEvent", "2");
        if (UserLists.size() > 0) {
            HashMap<String, Object> hmLastAccount = UserLists.get(0);
            tvcurrentSAccount.setText(hmLastAccount.get("username").toString());
        }
        Log.v("BindButtonEvent", "3");
        if (tvcurrentSAccount == null) {
            Log.v("BindButtonEvent", "tvcurrentSAccount is null--1");
            Log.v("BindButtonEvent", String.valueOf(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_edcurrentSAccount")));
        }
        tvcurrentSAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty field means there is no account to choose from, so the full login
                // screen opens instead of the popup; this activity is finished so back does not
                // return here.
                if (tvcurrentSAccount.getText().toString().equals("")) {
                    Log.v("main activity", "tests#sLastAccount=" + tvcurrentSAccount.getText().toString());
                    O4gamesNavigate.SDK2LoginAccountActivity();
                    ValreviaSDKMain.this.finish();
                    Log.v("main activity", "end;");
                }

                else {
                    iniPopWindow();
                }
            }
        });
        Log.v("BindButtonEvent", "4");

        bfastRegister = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_loginform_bfastregister"));
        bfastRegister.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                O4gamesNavigate.SDK2RegisterAccountFastActivity();
                // Finishing after each navigation keeps only one SDK screen on the back stack.
                ValreviaSDKMain.this.finish();
            }
        });

        Log.v("BindButtonEvent", "5");

        blogin = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_blogin"));
        blogin.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The login uses whatever text the field shows, which may have been set by the
                // popup through DropdownCallback.
                String scurrentSAccount = tvcurrentSAccount.getText().toString();
                Log.v("main activity", "tests0##sLastAccount=" + scurrentSAccount);
                if (scurrentSAccount.equals("")) {
                    Log.v("main activity", "tests#sLastAccount=" + scurrentSAccount);
                    O4gamesNavigate.SDK2LoginAccountActivity();
                    ValreviaSDKMain.this.finish();
                    Log.v("main activity", "end;");
                }
                else
                {
                    // The network check comes first, so no login thread or password lookup happens
                    // when offline; the user only sees an error message.
                    if (! O4gamesUtilityInfo.GetSysNetStateisAvailable(ValreviaSDKMain.this.getApplicationContext())) {
                        ShowErrorMessage("The network is not available, please check!");
                    } else {
                        // The password comes from local storage keyed by the account name, not
                        // from user input.
                        String scurrentSPWD =  O4gamesUtilityInfo.GetUserPWD(scurrentSAccount);
                        ProgressDialogThread4Login pdLogin = ProgressDialogThread4Login.getInstance();
                        // The singleton is started with this activity both as context and as a
                        // second argument that takes the same instance.
                        pdLogin.Start(ValreviaSDKMain.this,ValreviaSDKMain.this,"LOADING...",scurrentSAccount, scurrentSPWD);
                    }
                }
            }
        });
        Log.v("BindButtonEvent","6");

        // bRegister
        bregister = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_bRegister"));
        bregister.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                O4gamesNavigate.SDK2RegisterAccountActivity();
                ValreviaSDKMain.this.finish();
            }
        });
        Log.v("BindButtonEvent","7");
        bMoreAccount = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_bmoresaccount"));
        bMoreAccount.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                iniPopWindow();
            }
        });
    }

    /**
     * Builds and shows a new account dropdown each time it is called. Its width is 386 px, or 254
     * px when the clamped iscreenWidth is under 700: for example a 480x800 screen clamps to 480
     * and gets 254, a 1080x1920 screen clamps to 900 and gets 386. The popup is focusable, ignores
     * outside touches and is anchored 2 px below the account field.
     */
    private void iniPopWindow() {

        Log.v("iniPopWindow", "begin");
        int popwindowWidth = 386;
        if (iscreenWidth < 700)
        {
            popwindowWidth = 254;

        }

        Log.v("iniPopWindow", "begin2-11");
        // A fresh handler per popup, so account picks from the adapter are delivered to
        // DropdownCallback on the main thread.
        handler = new Handler(new DropdownCallback());
        Log.v("iniPopWindow", "begin2-11-1");
        View loginwindow = getLayoutInflater().inflate(R.layout.activity_valrevia_login_account_moreaccount
                , null);
        Log.v("iniPopWindow", "begin2-11-2");
        listview = loginwindow.findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_moreaccountform_lvaccount1"));
        Log.v("iniPopWindow", "begin2-12");
        ViewGroup.LayoutParams lvaccountParams = listview.getLayoutParams();
        // List and "other account" entry are both set to the popup width so they line up inside
        // it.
        lvaccountParams.width = popwindowWidth;
        listview.setLayoutParams(lvaccountParams);// 这里设置其宽度
        Log.v("iniPopWindow", "begin2-13");
        otherAccount = loginwindow.findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_moreaccountform_iotheraccount"));
        otherAccount.requestFocus();
        Log.v("iniPopWindow", "begin21");
        ViewGroup.LayoutParams iotheraccountParams = otherAccount.getLayoutParams();
        Log.v("iniPopWindow", "begin22");
        iotheraccountParams.width = popwindowWidth;
        otherAccount.setLayoutParams(iotheraccountParams);
        Log.v("iniPopWindow", "begin23");
        otherAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes the popup first, then opens the full login screen and finishes this one.
                dismissAccountPopupWindow();
                O4gamesNavigate.SDK2LoginAccountActivity();
                ValreviaSDKMain.this.finish();
                Log.v("iniPopWindow ", " other account clicked!");
            }
        });
        Log.v("iniPopWindow", "begin24");
        accountApter = new MoreAccountsAdapter(getApplicationContext(), this, handler);
        listview.setAdapter(accountApter);

        Log.v("iniPopWindow", "begin2");
        // The last argument makes the popup focusable, which lets it receive the back key handled
        // below.
        selectPopupWindow = new PopupWindow(loginwindow,popwindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        selectPopupWindow.setOutsideTouchable(false);
        // A background drawable is set explicitly; with a transparent colour the popup's own
        // layout supplies the look.
        selectPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Log.v("iniPopWindow", "begin3");
        // Anchored under the account field with a 2 px gap, so it appears as a dropdown of that
        // field.
        selectPopupWindow.showAsDropDown(tvcurrentSAccount, 0, 2);
        loginwindow.setOnKeyListener(new View.OnKeyListener() { // 按返回键时关闭弹窗
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && selectPopupWindow != null) {
                    dismissAccountPopupWindow();
                }
                // Returns false so the back key event is still passed on after the popup is
                // closed.
                return false;
            }
        });
        Log.v("iniPopWindow", "begin4");
    }

    /**
     * Dismisses the most recently created popup; selectPopupWindow must have been set by
     * iniPopWindow before this is called.
     */
    public void dismissAccountPopupWindow() {
        selectPopupWindow.dismiss();
    }
    /**
     * Handles messages from MoreAccountsAdapter. What 1 carries the picked name under "account";
     * it is copied into the account field and the popup is closed, and any other code is ignored.
     */
    private class DropdownCallback implements Handler.Callback {
        @SuppressWarnings("unused")
        public boolean handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case 1:
                    String sAccount = data.getString("account");
                    tvcurrentSAccount.setText(sAccount);
                    dismissAccountPopupWindow();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing
            // here.
            return false;
        }
    }
    /**
     * Sizes the main views as fixed fractions of a base width. If either screen side is under 700
     * px, the base is the smaller side. If both sides exceed 900 px, the base is clamped to 900.
     * If both are at least 700 but not both over 900, nothing is resized and iscreenWidth keeps
     * the raw width.
     */
    private void AutoSDKUISize() {

        //获取分辨率
        Log.v("autosize", "1");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        iscreenWidth = dm.widthPixels;
        iscreenHeight = dm.heightPixels;

        // A 1080x1920 screen takes the inner branch with base 900, giving a frame of 900x801, a
        // logo of 360x129, an input background of 576x110, an account field of 450x90, a more
        // button of 99x83 and buttons of 576x110.
        if (iscreenWidth >= 700 && iscreenHeight >= 700)
        {
            if (iscreenWidth > 900 && iscreenHeight > 900)
            {
                iscreenWidth = 900;
                mainframe =  findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_mainFrame"));
                ViewGroup.LayoutParams fmainframeparams = mainframe.getLayoutParams();
                // Frame height is 0.89 of its width, so the frame keeps one aspect ratio on every
                // screen that is resized.
                fmainframeparams.width = iscreenWidth * 1;
                fmainframeparams.height = (int) (iscreenWidth * 1 * 0.89);
                mainframe.setLayoutParams(fmainframeparams);

                tlLogo = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_logo"));
                ViewGroup.LayoutParams tllogoparams = tlLogo.getLayoutParams();
                // Logo table is 0.767 of the base and one fifth as tall; with base 900 this gives
                // 690x138 after truncation.
                tllogoparams.width = (int) (iscreenWidth * 0.767);
                tllogoparams.height = (int) (iscreenWidth * 0.767 * 0.2);
                tlLogo.setLayoutParams(tllogoparams);

                ivlogo = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_o4logo"));
                ViewGroup.LayoutParams ivlogoparams = ivlogo.getLayoutParams();
                ivlogoparams.width = (int) (iscreenWidth * 0.4);
                ivlogoparams.height = (int) (iscreenWidth * 0.4 * 0.36);
                ivlogo.setLayoutParams(ivlogoparams);

                reditbg = findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_mainform_currentSAccountBG"));

                ViewGroup.LayoutParams edbgparams = reditbg.getLayoutParams();
                edbgparams.width = (int) (iscreenWidth * 0.64);
                edbgparams.height =  (int) (iscreenWidth * 0.64 * 0.192);
                reditbg.setLayoutParams(edbgparams);

                //account本体
                ViewGroup.LayoutParams edparams = tvcurrentSAccount.getLayoutParams();
                edparams.width = (int) (iscreenWidth * 0.5);
                edparams.height =  (int) (iscreenWidth * 0.5 * 0.2);
                tvcurrentSAccount.setLayoutParams(edparams);

                ViewGroup.LayoutParams bmoreparams = bMoreAccount.getLayoutParams();
                bmoreparams.width = (int) (iscreenWidth * 0.11);
                bmoreparams.height = (int) (iscreenWidth * 0.11 * 0.84);
                bMoreAccount.setLayoutParams(bmoreparams);

                // One LayoutParams object is shared by all four buttons below, so a later change
                // to one button's params changes all of them.
                ViewGroup.LayoutParams bparams = blogin.getLayoutParams();
                bparams.width = (int) (iscreenWidth * 0.64);
                bparams.height = (int) (iscreenWidth * 0.64 * 0.192);

                blogin.setLayoutParams(bparams);

                bregister.setLayoutParams(bparams);
                bfbLogin.setLayoutParams(bparams);
                bfastRegister.setLayoutParams(bparams);
                // Finds the same view id as tvcurrentSAccount, so this sets the text size of the
                // account field; Paint.setTextSize takes pixels, not sp.
                etUserName = findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_mainform_edcurrentSAccount"));
                etUserName.getPaint().setTextSize(Float.valueOf("24.0"));
                Log.v("autosize", "setWidth：" + (int) (iscreenWidth * 0.6));
            }
        }
        else
        {
            // The smaller side is used so views fit a portrait screen: 480x800 gives base 480, a
            // frame of 480x427, and buttons of 307x58.
            iscreenWidth = iscreenWidth > iscreenHeight ? iscreenHeight : iscreenWidth;
            mainframe =  findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_mainFrame"));
            ViewGroup.LayoutParams fmainframeparams = mainframe.getLayoutParams();
            fmainframeparams.width = iscreenWidth * 1;
            fmainframeparams.height = (int) (iscreenWidth * 1 * 0.89);
            mainframe.setLayoutParams(fmainframeparams);

            tlLogo = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_logo"));
            ViewGroup.LayoutParams tllogoparams = tlLogo.getLayoutParams();
            tllogoparams.width = (int) (iscreenWidth * 0.767);
            tllogoparams.height = (int) (iscreenWidth * 0.767 * 0.2);
            tlLogo.setLayoutParams(tllogoparams);

            ivlogo = findViewById(UtilityClass.getResourseIdByName("","id","com_O4games_valrevia_mainform_o4logo"));
            ViewGroup.LayoutParams ivlogoparams = ivlogo.getLayoutParams();
            ivlogoparams.width = (int) (iscreenWidth * 0.4);
            ivlogoparams.height = (int) (iscreenWidth * 0.4 * 0.36);
            ivlogo.setLayoutParams(ivlogoparams);

            reditbg = findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_mainform_currentSAccountBG"));

            ViewGroup.LayoutParams edbgparams = reditbg.getLayoutParams();
            edbgparams.width = (int) (iscreenWidth * 0.64);
            edbgparams.height =  (int) (iscreenWidth * 0.64 * 0.192);
            reditbg.setLayoutParams(edbgparams);

            //account本体
            ViewGroup.LayoutParams edparams = tvcurrentSAccount.getLayoutParams();
            edparams.width = (int) (iscreenWidth * 0.5);
            edparams.height =  (int) (iscreenWidth * 0.5 * 0.2);
            tvcurrentSAccount.setLayoutParams(edparams);

            ViewGroup.LayoutParams bmoreparams = bMoreAccount.getLayoutParams();
            bmoreparams.width = (int) (iscreenWidth * 0.11);
            bmoreparams.height = (int) (iscreenWidth * 0.11 * 0.84);
            bMoreAccount.setLayoutParams(bmoreparams);

            ViewGroup.LayoutParams bparams = blogin.getLayoutParams();
            bparams.width = (int) (iscreenWidth * 0.64);
            bparams.height = (int) (iscreenWidth * 0.64 * 0.192);

            blogin.setLayoutParams(bparams);

            bregister.setLayoutParams(bparams);
            bfbLogin.setLayoutParams(bparams);
            bfastRegister.setLayoutParams(bparams);
            etUserName = findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_mainform_edcurrentSAccount"));
            // Same fixed 24 px text size as in the large-screen branch, not scaled by the base
            // width.
            etUserName.getPaint().setTextSize(Float.valueOf("24.0"));
            Log.v("autosize", "setWidth：" + (int) (iscreenWidth * 0.6));
        }

    }

}
