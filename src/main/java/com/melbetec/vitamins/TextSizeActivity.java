/*
 * Lets the user pick a description text size between 10 and 30 with a SeekBar and previews it on a
 * sample TextView. Each change is saved straight to default SharedPreferences. The bar's progress
 * counts from the minimum, so progress 0 to 20 covers sizes 10 to 30.
 */
package com.melbetec.vitamins;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the description text size, stored as the float "saved_descr_text_size" that
 * FragmentDescription reads (default 14).
 */
public class TextSizeActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    static final int MIN_TEXT_SIZE = 10;
    static final int MAX_TEXT_SIZE = 30;

    SharedPreferences sp;
    TextView tvTextSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_size);

        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        float textSize = sp.getFloat("saved_descr_text_size", 14);

        tvTextSize = findViewById(R.id.tvTextSize);
        tvTextSize.setTextSize(textSize);

        SeekBar sbTextSize = findViewById(R.id.sbTextSize);
        // Progress runs from 0 to 20, because the SeekBar counts from zero and not from
        // MIN_TEXT_SIZE.
        sbTextSize.setMax(MAX_TEXT_SIZE - MIN_TEXT_SIZE);
        // With the default 14 this gives progress 4. A fractional stored size is truncated, so
        // 14.7 also gives 4.
        sbTextSize.setProgress((int) textSize - MIN_TEXT_SIZE);
        // The listener is attached after setProgress, so the initial position does not trigger a
        // save.
        sbTextSize.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A progress of 12 gives 10 + 12 = 22.
        float textSize = MIN_TEXT_SIZE + progress;
        tvTextSize.setTextSize(textSize);
        // commit writes synchronously, so the new size is stored before any other screen resumes
        // and reads it.
        sp.edit().putFloat("saved_descr_text_size", textSize).commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
