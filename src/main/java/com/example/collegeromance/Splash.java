/*
 * Plays the splash animations and, four seconds later, opens LoginActivity and finishes, so Back
 * does not return here. The logo flips, the slogan fades in, and the title, owner name and from
 * text share one bottom animation.
 */
package com.example.collegeromance;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    Animation topanim, bottomanim;
    ImageView title;
    TextView from, slogan, ownername;
    ImageView logo;
    private boolean isFlipped = false;
    /**
     * Posts the delayed launch and is kept as a field so onDestroy can cancel it.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        logo = findViewById(R.id.logo);
        title = findViewById(R.id.title);
        slogan = findViewById(R.id.slogan);
        from = findViewById(R.id.from);
        ownername = findViewById(R.id.ownername);

        topanim = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        bottomanim = AnimationUtils.loadAnimation(this,R.anim.bottom_anim);
        title.setAnimation(bottomanim);
        ownername.setAnimation(bottomanim);
        from.setAnimation(bottomanim);
        flipCard();
        fadeIn();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Splash.this,LoginActivity.class);
                startActivity(i);
                finish();
            }
        },4000);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending launch, so leaving early does not start LoginActivity from a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }
    private void fadeIn() {
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(slogan, "alpha", 0f,1f);
        // Runs 7 seconds, longer than the 4-second delay before the screen closes.
        fadeInAnimator.setDuration(7000);
        fadeInAnimator.start();
    }
    private void flipCard() {
        // With isFlipped false, as on the first call, the logo turns from 0 to 180 degrees over
        // 1.5 s. Toggling the flag makes a later call turn it back.
        float from = isFlipped ? 180f : 0f;
        float to = isFlipped ? 0f : 180f;

        ObjectAnimator flipAnimator = ObjectAnimator.ofFloat(logo, "rotationY", from, to);
        flipAnimator.setDuration(1500);
        flipAnimator.start();

        isFlipped = !isFlipped;
    }
}
