/*
 * Shows one university's name, location, site, addresses, e-mail, phones and whether it has a
 * dormitory, all taken from Intent extras written by SearchListAdapter.putExtrasUniv. Two click
 * handlers open the shown link in a browser and the shown phone text in the dialer.
 */
package com.company.univ_life_app.ui.search.specialty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.company.univ_life_app.R;

public class InfoUnivActivity extends AppCompatActivity {

    /**
     * HAS and noHAS are the texts shown for the dorm flag; the other constants are extra keys
     * matching SearchListAdapter.
     */
    public final String HAS = "есть";
    public final String noHAS = "нет";
    public final String LOCATION = "locationIndex";
    public final String TITLE = "titleUniv";
    public final String SHORT = "abbrev";
    public final String CONTACT = "phones";
    public final String ADDRESS = "addresses";
    public final String POST = "mails";
    public final String HTML = "url";
    public final String DORMITORY = "dorm";
    public final String beginPHONE = "tel:+7";

    String location;
    String titleUniv;
    String email;
    String phones;
    String addresses;
    String url;
    boolean dorm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_univ);
        getExtras();

        setInformation();

    }

    public void setInformation() {
        TextView text = findViewById(R.id.titleUniv);
        TextView dormitory = findViewById(R.id.dormitory);
        TextView city = findViewById(R.id.city);
        TextView http = findViewById(R.id.http);
        TextView address = findViewById(R.id.address);
        TextView number = findViewById(R.id.number);
        TextView mail = findViewById(R.id.mail);
        text.setText(titleUniv);
        city.setText(location);
        http.setText(url);
        address.setText(addresses);
        mail.setText(email);
        number.setText(phones);
        if (dorm)
            dormitory.setText(HAS);
        else
            dormitory.setText(noHAS);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void getExtras() {
        titleUniv = getIntent().getExtras().getString(TITLE);
        // LOCATION is read as a String here; the adapter sends it as String.valueOf of the
        // location.
        location = getIntent().getExtras().getString(LOCATION);
        url = getIntent().getExtras().getString(HTML);
        addresses = getIntent().getExtras().getString(ADDRESS);
        email = getIntent().getExtras().getString(POST);
        phones = getIntent().getExtras().getString(CONTACT);
        // getBoolean yields false when the extra is missing, which shows noHAS.
        dorm = getIntent().getExtras().getBoolean(DORMITORY);

    }

    /**
     * Uses the text currently in the http view, which setInformation filled from url; a public
     * method taking one View is the form a layout onClick handler needs.
     */
    public void OnClickLink(View view) {
        TextView link = findViewById(R.id.http);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getText().toString()));
        startActivity(browserIntent);
    }

    public void OnClickNumber(View view) {
        TextView number = findViewById(R.id.number);
        // The dial URI is beginPHONE followed by the shown phone text; ACTION_DIAL opens the
        // dialer with the number filled in and does not place the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(beginPHONE + number.getText().toString()));
        startActivity(callIntent);
    }

}
