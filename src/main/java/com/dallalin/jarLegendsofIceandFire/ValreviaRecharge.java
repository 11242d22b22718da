/*
 * Lists the SKU strings from O4gamesUtilityInfo.GetSkuArr in a plain list. Tapping a row passes
 * that SKU to O4gamesNavigate.Recharge2SelectChannel and closes this screen.
 */
package com.dallalin.jarLegendsofIceandFire;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valrevia.Utility.O4gamesNavigate;
import com.valrevia.Utility.O4gamesUtilityInfo;
import com.valrevia.Utility.UtilityClass;
import com.valrevia.Utilitywidget.BaseActivity;

/**
 * The products on sale; a pick goes on to the pay channels.
 */
public class ValreviaRecharge extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UtilityClass.getResourseIdByName("", "layout", "activity_valrevia_recharge"));
        ListView lvsku = findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_rechargeform_lvsku"));
        lvsku.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, O4gamesUtilityInfo.GetSkuArr()));
        lvsku.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The array is fetched again here rather than kept from the adapter, so the tapped
                // position maps to the right SKU only while GetSkuArr returns the same order as
                // when the list was built.
                O4gamesNavigate.Recharge2SelectChannel(O4gamesUtilityInfo.GetSkuArr()[position]);
                finish();
            }
        });
    }
}
