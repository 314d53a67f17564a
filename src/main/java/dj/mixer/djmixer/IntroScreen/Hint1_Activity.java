/*
 * First intro screen: the next button opens Hint2_Activity with a slide animation and finishes
 * this one, so it is left out of the back stack and comes back only through Hint2_Activity's own
 * back handler.
 */
package dj.mixer.djmixer.IntroScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import dj.mixer.djmixer.R;

public class Hint1_Activity extends AppCompatActivity {

    public LinearLayout nxtBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.Q0);

        nxtBtn = (LinearLayout) findViewById(R.id.h6);
        nxtBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Hint1_Activity.this, Hint2_Activity.class);
                startActivityForResult(i, 0);
                // The transition is set right after the start call so it applies to this switch.
                Hint1_Activity.this.overridePendingTransition(R.anim.N, R.anim.O);
                finish();
            }
        });
    }

}
