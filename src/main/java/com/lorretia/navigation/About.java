/*
 * Builds the about screen: inflates its layout, then puts one click listener on each of seven
 * views. Three listeners also receive a target string wrapped in a Kotlin Ref.ObjectRef; the other
 * four receive only this activity.
 */
package com.lorretia.navigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CloseAboutClickListener;
import app.listeners.DialPhoneListener;
import app.listeners.EmailShareListener;
import app.listeners.FacebookClickListener;
import app.listeners.MarqueeTextListener;
import app.listeners.OpenUrlClickListener;
import app.listeners.ShareClickListener;

import kotlin.jvm.internal.Ref;

/**
 * About screen (opened from the login and main menus): the app name in a marquee and the ways to
 * reach the developer.
 */
public final class About extends AppCompatActivity {
    public static int startIndex;
    public static int initialIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // Each target goes into a Ref.ObjectRef because that holder, not a plain String, is what
        // the three listener constructors take; each listener gets its own holder.
        Ref.ObjectRef<String> senWw = new Ref.ObjectRef<>();
        senWw.element = "https://api.whatsapp.com/send?phone=+10000000000";
        Ref.ObjectRef<String> senWw1 = new Ref.ObjectRef<>();
        senWw1.element = "https://vendor-site.example";
        Ref.ObjectRef<String> senWw2 = new Ref.ObjectRef<>();
        senWw2.element = "tel:+15550100000";
        // setContentView must run before these lookups, or findViewById returns null for the ids
        // and setOnClickListener throws.
        findViewById(R.id.textView90).setOnClickListener(new MarqueeTextListener(this));
        findViewById(R.id.aboutClose).setOnClickListener(new CloseAboutClickListener(this));
        findViewById(R.id.aboutWhatsapp).setOnClickListener(new ShareClickListener(senWw, this));
        findViewById(R.id.aboutWebsite).setOnClickListener(new OpenUrlClickListener(senWw1, this));
        findViewById(R.id.aboutPhone).setOnClickListener(new DialPhoneListener(senWw2, this));
        findViewById(R.id.aboutEmail).setOnClickListener(new EmailShareListener(this));
        findViewById(R.id.aboutFacebook).setOnClickListener(new FacebookClickListener(this));
    }
}
