/*
 * Shows a swipeable three-image tutorial through a ViewPager2 backed by CarouselAdapter. A skip
 * button opens SettingsActivity and finishes this screen, so Back does not return to it.
 */
package com.example.collegeromance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.List;

public class Tut_layout extends AppCompatActivity {

    private ViewPager2 viewPager;
    private CarouselAdapter carouselAdapter;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tut_layout);
        viewPager = findViewById(R.id.viewPager);
        btn = findViewById(R.id.skip);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Tut_layout.this, SettingsActivity.class);
                startActivity(i);
                finish();
            }
        });
        // This order is the page order: left, right, then match.
        List<Integer> imageList = Arrays.asList(R.drawable.left, R.drawable.right, R.drawable.match);

        carouselAdapter = new CarouselAdapter(imageList);
        viewPager.setAdapter(carouselAdapter);
    }
}
