/*
 * Builds a statistics screen that opens the Room notes database, runs count queries through its
 * DAO and shows the results in a bar chart and a pie chart. onCreate does all the work in order:
 * it sets up the action bar, builds the database with its migrations, runs the counts, fills and
 * animates both charts, and then shows a logo image saved in shared preferences. The database
 * object is kept in a field so that onDestroy can close it. The action bar's home button ends the
 * activity.
 */
package com.lorretia.navigation;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.ImageView;

import app.listeners.ActivitySettingsMigration;
import app.listeners.Migration10To11;
import app.listeners.Migration11To12;
import app.listeners.Migration12To13;
import app.listeners.Migration13To14;
import app.listeners.Migration14To15;
import app.listeners.Migration4To5;
import app.listeners.Migration5To6;
import app.listeners.Migration6To7;
import app.listeners.NumDevMigration;
import app.listeners.PartMigration;
import app.note.dao.ExpenditureCallback;
import app.note.dao.NoteDaoImpl;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class Chart extends AppCompatActivity {
    /**
     * Set once in onCreate and closed in onDestroy; every count query in onCreate reads it again
     * and skips the query when it is null.
     */
    public NotesDatabase notesDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_chart);

        // getSupportActionBar() is called and null-checked separately before each of the three uses.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.co_text23));
        }
        ActionBar s = getSupportActionBar();
        if (s != null) {
            s.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar back = getSupportActionBar();
        if (back != null) {
            back.setDisplayShowHomeEnabled(true);
        }

        Migration4To5 migration4To5 = new Migration4To5();
        Migration5To6 migration5To6 = new Migration5To6();
        Migration6To7 migration6To7 = new Migration6To7();
        ActivitySettingsMigration activitySettingsMigration = new ActivitySettingsMigration();
        NumDevMigration numDevMigration = new NumDevMigration();
        PartMigration partMigration = new PartMigration();
        Migration10To11 migration10To11 = new Migration10To11();
        Migration11To12 migration11To12 = new Migration11To12();
        Migration12To13 migration12To13 = new Migration12To13();
        Migration13To14 migration13To14 = new Migration13To14();
        Migration14To15 migration14To15 = new Migration14To15();

        Context applicationContext = getApplicationContext();
        NotesDatabase database;
        // Locking on the class object means only one thread builds at a time within the process,
        // but each onCreate still builds and keeps a new database object of its own.
        synchronized (NotesDatabase.class) {
            RoomDatabase.Builder<NotesDatabase> builder = Room.databaseBuilder(applicationContext.getApplicationContext(), NotesDatabase.class, "MyNotesDB");
            // Room applies these to step an older on-disk schema up to the current version when
            // the database is first opened.
            builder.addMigrations(migration4To5, migration5To6, migration6To7, activitySettingsMigration, numDevMigration, partMigration, migration10To11, migration11To12, migration12To13, migration13To14, migration14To15);
            // Without this, Room throws when a query runs on the main thread, and every count
            // below runs synchronously inside onCreate.
            builder.allowMainThreadQueries();
            database = builder.build();
        }
        notesDatabase = database;



        NotesDatabase db = notesDatabase;
        if (db != null) {
            ExpenditureCallback draftDao0 = db.getDraftDao();
            if (draftDao0 != null) {
                ((NoteDaoImpl) draftDao0).getNoteCount();
            }
        }


        NotesDatabase db1 = notesDatabase;
        if (db1 != null) {
            ExpenditureCallback draftDao1 = db1.getDraftDao();
            if (draftDao1 != null) {
                ((NoteDaoImpl) draftDao1).countByMyCheckPhone("برمجة");
            }
        }
        NotesDatabase db2 = notesDatabase;
        if (db2 != null) {
            ExpenditureCallback draftDao2 = db2.getDraftDao();
            if (draftDao2 != null) {
                NoteDaoImpl noteDao = (NoteDaoImpl) draftDao2;
                // Query notes by check type directly; the result is read and dropped
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Note where MyCheckPhone like ?", 1);
                // Bind indexes start at 1. With no % wildcards, LIKE matches the whole value
                // rather than a substring.
                query.bindString(1, "صيانة");
                noteDao.database.assertNotSuspendingTransaction();
                // false means the cursor is not copied into memory first, and null means no
                // cancellation signal.
                Cursor cursor = DBUtil.query(noteDao.database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
        NotesDatabase db3 = notesDatabase;
        if (db3 != null) {
            ExpenditureCallback draftDao3 = db3.getDraftDao();
            if (draftDao3 != null) {
                ((NoteDaoImpl) draftDao3).countByMyCheckPhone("برمجة");
            }
        }
        NotesDatabase db4 = notesDatabase;
        ExpenditureCallback draftDao4;
        // Each of these ternaries yields null instead of calling the DAO when the database or its
        // DAO is missing.
        Integer all = (db4 == null || (draftDao4 = db4.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao4).getNoteCount();

        NotesDatabase db5 = notesDatabase;
        ExpenditureCallback draftDao5;
        Integer program = (db5 == null || (draftDao5 = db5.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao5).countByMyCheckPhone("برمجة");
        // Each count goes to a String here and is parsed back to a float further down, so 7
        // becomes "7" and then 7.0f.
        String str_program = String.valueOf(program);

        NotesDatabase db6 = notesDatabase;
        ExpenditureCallback draftDao6;
        Integer conser = (db6 == null || (draftDao6 = db6.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao6).countByMyCheckPhone("صيانة");
        String str_conser = String.valueOf(conser);

        NotesDatabase db8 = notesDatabase;
        ExpenditureCallback draftDao8;
        Integer all_2 = (db8 == null || (draftDao8 = db8.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao8).countByMyCheckPhone("شامل");
        String str_all_2 = String.valueOf(all_2);

        NotesDatabase db9 = notesDatabase;
        ExpenditureCallback draftDao9;
        // These two counts use the getCountByCheckNow query, one for each of the two values
        // passed.
        Integer ready = (db9 == null || (draftDao9 = db9.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao9).getCountByCheckNow("جاهز");
        String str_ready = String.valueOf(ready);

        NotesDatabase db10 = notesDatabase;
        ExpenditureCallback draftDao10;
        Integer no1 = (db10 == null || (draftDao10 = db10.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao10).getCountByCheckNow("غير جاهز");
        String str_no2 = String.valueOf(no1);

        NotesDatabase db11 = notesDatabase;
        ExpenditureCallback draftDao11;
        Integer delevery = (db11 == null || (draftDao11 = db11.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao11).countByDelivery("دخول");
        String str_delevery = String.valueOf(delevery);

        NotesDatabase db12 = notesDatabase;
        ExpenditureCallback draftDao12;
        // Both delivery counts take the same argument: one through countByDelivery and one through
        // countByDeliveryNot.
        Integer deleveryNot = (db12 == null || (draftDao12 = db12.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao12).countByDeliveryNot("دخول");
        String str_deleveryNot = String.valueOf(deleveryNot);

        float all00 = all;
        float str_program00 = Float.parseFloat(str_program);
        float str_conser00 = Float.parseFloat(str_conser);
        float str_aill_200 = Float.parseFloat(str_all_2);
        float str_ready00 = Float.parseFloat(str_ready);
        float str_no200 = Float.parseFloat(str_no2);
        float str_delevery00 = Float.parseFloat(str_delevery);
        float str_deleveryNot00 = Float.parseFloat(str_deleveryNot);

        // Bars sit at x = 1 to 8 in this order: the total note count, the three
        // countByMyCheckPhone values, the two getCountByCheckNow values, then countByDelivery and
        // countByDeliveryNot.
        ArrayList<BarEntry> yValues = new ArrayList<>();

        yValues.add(new BarEntry(1f, all00));
        yValues.add(new BarEntry(2f, str_program00));
        yValues.add(new BarEntry(3f, str_conser00));
        yValues.add(new BarEntry(4f, str_aill_200));
        yValues.add(new BarEntry(5f, str_ready00));
        yValues.add(new BarEntry(6f, str_no200));
        yValues.add(new BarEntry(7f, str_delevery00));
        yValues.add(new BarEntry(8f, str_deleveryNot00));


        ArrayList<String> labelNames = new ArrayList<>();
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();

        labelNames.add("January");
        labelNames.add("February");
        labelNames.add("March");
        labelNames.add("April");
        labelNames.add("May");
        labelNames.add("June");


        BarDataSet barDataSet = new BarDataSet(yValues, "بيانات الاجهزة");

        // The chart holds a single data set, so all eight bars share one legend entry.
        BarData data = new BarData(new IBarDataSet[]{barDataSet});

        BarChart barChart = findViewById(R.id.barChart);
        barChart.setData(data);

        // The same colour array is used for the pie slices later. The library repeats the list
        // when there are more entries than colours.
        int[] colors = ColorTemplate.COLORFUL_COLORS;
        barDataSet.setColors(Arrays.copyOf(colors, colors.length));
        barDataSet.setValueTextSize(20f);
        barDataSet.setValueTextColor(Color.BLACK);
        // Each bar gets a 0.9 wide border line.
        barDataSet.setBarBorderWidth(0.9f);

        ((BarChart)findViewById(R.id.barChart)).setFitBars(true);

        Easing.EasingFunction easing = Easing.EaseInOutQuad;
        ((BarChart)findViewById(R.id.barChart)).animateY(5000, easing);

        NotesDatabase db13 = notesDatabase;
        ExpenditureCallback draftDao13;
        // The pie chart queries the database again for the total and for the three category counts
        // rather than reusing the bar values.
        final Integer all_y = (db13 == null || (draftDao13 = db13.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao13).getNoteCount();

        ArrayList<PieEntry> entries = new ArrayList<>();


        NotesDatabase db14 = notesDatabase;
        ExpenditureCallback draftDao14;
        Integer program0 = (db14 == null || (draftDao14 = db14.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao14).countByMyCheckPhone("برمجة");
        String str_program0 = String.valueOf(program0);

        NotesDatabase db15 = notesDatabase;
        ExpenditureCallback draftDao15;
        Integer conser0 = (db15 == null || (draftDao15 = db15.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao15).countByMyCheckPhone("صيانة");
        String str_conser0 = String.valueOf(conser0);

        NotesDatabase db16 = notesDatabase;
        ExpenditureCallback draftDao16;
        Integer all_2_0 = (db16 == null || (draftDao16 = db16.getDraftDao()) == null) ? null : ((NoteDaoImpl) draftDao16).countByMyCheckPhone("شامل");
        String str_all_2_0 = String.valueOf(all_2_0);


        float all0 = Math.max(all_y, 1);
        float str_program01 = Float.parseFloat(str_program0);
        float str_conser01 = Float.parseFloat(str_conser0);
        float str_aill_201 = Float.parseFloat(str_all_2_0);
        // Each slice is a percentage of all notes: 3 of 12 notes gives 3 / 12 * 100 = 25. With
        // zero notes the total is taken as 1, so every slice is 0 rather than NaN.
        entries.add(new PieEntry((str_program01 / all0 * 100.0f), "برمجة "));
        entries.add(new PieEntry((str_conser01 / all0 * 100.0f), "صيانة"));
        entries.add(new PieEntry((str_aill_201 / all0 * 100.0f), "شامل"));


        // The data set's label comes from a string resource and appears in the legend.
        PieDataSet dataSet = new PieDataSet(entries, getString(R.string.co_text24));

        ArrayList<PieEntry> entries1 = new ArrayList<>();

        entries1.add(new PieEntry(200f));
        entries1.add(new PieEntry(300f));

        PieData data0 = new PieData(dataSet);

        // pieChart here and chart below both look up the same view, so the data and the centre
        // text go to one chart.
        PieChart pieChart = findViewById(R.id.PieChart);
        pieChart.setData(data0);

        dataSet.setColors(Arrays.copyOf(colors, colors.length));
        dataSet.setValueTextSize(20f);
        dataSet.setValueTextColor(Color.BLACK);

        PieChart chart = findViewById(R.id.PieChart);

        // The text has three lines: the first line is 14 characters and is followed by a newline,
        // "developed by" and a newline come next, and the last line is 14 characters including its
        // leading space.
        String text = "بيانات الاجهزة\n" + "developed by\n"+" Example Works" ;

        SpannableString ss = new SpannableString(text);

        // Enlarges characters 0 to 13, the whole first line.
        ss.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);

        // With a total length of 42, length - 15 is 27, so these spans cover 14 to 26: the first
        // newline and "developed by", but not the newline at 27.
        ss.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 14, ss.length()-15,0);

        ss.setSpan(new ForegroundColorSpan(Color.GRAY), 14, ss.length()-15,0);

        ss.setSpan(new RelativeSizeSpan(0.8f), 14, ss.length()-15, 0);
        // length - 14 is 28, so the italic style and the colour below cover exactly the last
        // 14-character line.
        ss.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), ss.length()-14, ss.length(),0);

        // A light blue used only for the last line of the centre text.
        int color = Color.rgb(51, 181, 229);

        ss.setSpan(new ForegroundColorSpan(color), ss.length()-14, ss.length(),0);

        chart.setCenterText(ss);

        // Both pie phases reuse the bar chart's easing and 5000 ms duration, so they run together.
        ((PieChart)findViewById(R.id.PieChart)).animateXY(5000, 5000, easing);

        // When no URI has been saved under "mImageUri", the fixed default URI marks "no logo" and
        // the image keeps the layout's picture.
        String uriText =
                Objects.requireNonNull(getApplicationContext()).getSharedPreferences("myData", Context.MODE_PRIVATE).getString("mImageUri", "content://media/external/images/media/10520");
        // Uri.parse is not called when no string is available.
        Uri imageUri = uriText == null ? null : Uri.parse(uriText);
        // Comparing with the literal first keeps this test from throwing when uriText is null.
        if (!"content://media/external/images/media/10520".equals(uriText)) {
            ((ImageView)findViewById(R.id.imageView4)).setImageURI(imageUri);
        }
        ((ImageView)findViewById(R.id.imageView4)).invalidate();

    }

    @Override
    protected void onDestroy() {
        // Checks for null because the field is only set once onCreate has reached the database
        // build.
        if (notesDatabase != null) {
            notesDatabase.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch(id)
        {

            // The action bar's up arrow, enabled in onCreate, arrives with this id and closes the
            // screen.
            case android.R.id.home:

                finish();

                return true;

        }

        // Other items are reported as not handled; super.onOptionsItemSelected is never called.
        return false;
    }
}
