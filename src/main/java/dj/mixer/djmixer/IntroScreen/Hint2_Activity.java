/*
 * Second intro screen, linked both ways: next opens Hint3_Activity, and back starts Hint1_Activity
 * anew. Each screen finishes as it leaves, so no earlier screen stays on the stack to go back to.
 * Forward and back use different enter animations with the same exit one.
 */
package dj.mixer.djmixer.IntroScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import dj.mixer.djmixer.R;

public class Hint2_Activity extends AppCompatActivity {

    public LinearLayout nxtBtn;

    /**
     * Overridden without calling super, so back never just finishes this screen; it rebuilds the
     * previous one.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(Hint2_Activity.this, Hint1_Activity.class);
        startActivityForResult(i, 0);
        Hint2_Activity.this.overridePendingTransition(R.anim.M, R.anim.O);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.R0);

        nxtBtn = (LinearLayout) findViewById(R.id.h6);
        nxtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Hint2_Activity.this, Hint3_Activity.class);
                startActivityForResult(i, 0);
                Hint2_Activity.this.overridePendingTransition(R.anim.N, R.anim.O);
                finish();
            }
        });
    }
}
