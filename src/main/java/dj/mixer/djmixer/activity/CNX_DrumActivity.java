/*
 * Runs a twelve-pad sampler screen. onCreate builds a list of sound paths, either every asset
 * whose name ends in wav or every file in a folder named by the launching intent, then binds the
 * views, requests a native ad and wires the clicks. Each pad click sends its pad number to
 * playPad. The shift toggle flips a shared flag that moves every pad onto the next twelve entries
 * of that list and swaps the pad images, so the list order decides which sound each pad plays.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;

import app.utils.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CNX_DrumActivity extends AppCompatActivity {
    public ImageView padImage1, padImage2, padImage3, padImage4, padImage5, padImage6, padImage7, padImage8, padImage9, padImage10, padImage11, padImage12;
    public LinearLayout shiftToggle, blockerPanel;
    public AdsManager adHelper;

    /**
     * False selects entries 1 to 12 of soundFiles and true selects 13 to 24; only the shift toggle
     * changes it.
     */
    public boolean shifted = false;
    public MediaPlayer mediaPlayer;
    /**
     * Decides how playPad opens a stored name: as an asset path when true, as a file system path
     * when false.
     */
    public boolean fromAsset;
    public String folderPath;
    /**
     * Entry n-1 belongs to unshifted pad n and entry n+11 to shifted pad n; it is filled once, in
     * onCreate.
     */
    public ArrayList<String> soundFiles = new ArrayList<String>();

    public TemplateView adTemplateView;

    /**
     * Must run before loadAd and setClickListeners, which use these fields without null checks.
     */
    private void initViews()
    {
        padImage1 = (ImageView) findViewById(R.id.z1);
        padImage2 = (ImageView) findViewById(R.id.D1);
        padImage3 = (ImageView) findViewById(R.id.E1);
        padImage4 = (ImageView) findViewById(R.id.F1);
        padImage5 = (ImageView) findViewById(R.id.G1);
        padImage6 = (ImageView) findViewById(R.id.H1);
        padImage7 = (ImageView) findViewById(R.id.I1);
        padImage8 = (ImageView) findViewById(R.id.J1);
        padImage9 = (ImageView) findViewById(R.id.K1);
        padImage10 = (ImageView) findViewById(R.id.A1);
        padImage11 = (ImageView) findViewById(R.id.B1);
        padImage12 = (ImageView) findViewById(R.id.C1);
        shiftToggle = (LinearLayout) findViewById(R.id.ln);
        blockerPanel = (LinearLayout) findViewById(R.id.vo);
        adTemplateView = findViewById(R.id.B0);
    }

    /**
     * Walks the asset tree depth first from path, appending wav entries to soundFiles in listing
     * order. An entry counts as a folder only when listing it returns children, so a file lists
     * nothing and the call returns true at once. An IOException ends the walk with false and keeps
     * what was already added; onCreate ignores the result.
     */
    private boolean collectAssetFiles(String path) {
        String[] list;
        try {
            list = getAssets().list(path);
            if (list.length > 0) {
                // This is a folder
                for (String file : list) {
                    // Asset paths take no leading slash, so the root's entries keep their bare name.
                    String filePath = path.isEmpty() ? file : path + "/" + file;
                    // The child is walked before its own name is checked, so root entries a.wav,
                    // kit/ (holding x.wav) and z.wav give the order a.wav, kit/x.wav, z.wav.
                    if (!this.collectAssetFiles(filePath))
                        return false;
                    else {
                        // The path under the asset root is stored, since playPad opens this name
                        // exactly as stored.
                        if(file.endsWith("wav"))
                            soundFiles.add(filePath);
                    }
                }
            } else {
                // This is a file
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    private void loadAd() {
        adHelper.showNativeAd(adTemplateView);
    }

    private void setClickListeners()
    {
        // An empty listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching views beneath it.
        blockerPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Flips shifted and redraws all twelve pads in the same step, so the images match the bank
        // playPad will use. The first tap sets shifted to true and shows the u1/t1/q1/r1 set.
        shiftToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shifted)
                {
                    shifted = false;
                    padImage1.setImageResource(R.drawable.q1);
                    padImage2.setImageResource(R.drawable.r1);
                    padImage3.setImageResource(R.drawable.s1);
                    padImage4.setImageResource(R.drawable.s1);
                    padImage5.setImageResource(R.drawable.q1);
                    padImage6.setImageResource(R.drawable.t1);
                    padImage7.setImageResource(R.drawable.t1);
                    padImage8.setImageResource(R.drawable.s1);
                    padImage9.setImageResource(R.drawable.r1);
                    padImage10.setImageResource(R.drawable.r1);
                    padImage11.setImageResource(R.drawable.q1);
                    padImage12.setImageResource(R.drawable.s1);
                }
                else
                {
                    shifted = true;
                    padImage1.setImageResource(R.drawable.u1);
                    padImage2.setImageResource(R.drawable.t1);
                    padImage3.setImageResource(R.drawable.q1);
                    padImage4.setImageResource(R.drawable.r1);
                    padImage5.setImageResource(R.drawable.q1);
                    padImage6.setImageResource(R.drawable.u1);
                    padImage7.setImageResource(R.drawable.t1);
                    padImage8.setImageResource(R.drawable.r1);
                    padImage9.setImageResource(R.drawable.q1);
                    padImage10.setImageResource(R.drawable.u1);
                    padImage11.setImageResource(R.drawable.t1);
                    padImage12.setImageResource(R.drawable.r1);
                }
            }
        });

        // Each pad passes its fixed number 1 to 12; the shift offset is added in playPad, not
        // here.
        padImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(1);
            }
        });

        padImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(2);
            }
        });

        padImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(3);
            }
        });

        padImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(4);
            }
        });

        padImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(5);
            }
        });

        padImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(6);
            }
        });

        padImage7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(7);
            }
        });

        padImage8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(8);
            }
        });

        padImage9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(9);
            }
        });

        padImage10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(10);
            }
        });

        padImage11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(11);
            }
        });

        padImage12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(12);
            }
        });

        // The Z0 view closes the screen through the normal back handling.
        findViewById(R.id.Z0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Maps a pad number to a list entry and plays it on a fresh player. With 20 entries, unshifted
     * pad 3 plays index 2. Shifted pad 3 becomes 15 and plays index 14. Shifted pad 9 becomes 21,
     * which exceeds 20, so nothing plays.
     */
    public void playPad(int no) {

        try {

            // shifted pads use the second bank of twelve sounds
            if(shifted)
                no = no + 12;
            // A pad past the end of a short list has no sound.
            if (no > soundFiles.size())
                return;

            String songName;
            songName =  soundFiles.get(no - 1);
            // A new player per tap lets pads overlap. The field keeps only the latest player, and
            // each player releases itself when its sound finishes, or at once if it fails to open.
            mediaPlayer = new MediaPlayer();

            if (fromAsset) {
                // Assets are packed inside the app's package file, so the descriptor's offset and
                // length pick out this entry within it.
                AssetFileDescriptor assetFileDesciptor = getAssets().openFd(songName);
                mediaPlayer.setDataSource(assetFileDesciptor.getFileDescriptor(), assetFileDesciptor.getStartOffset(), assetFileDesciptor.getLength());
                // The player reads what it needs during setDataSource, so the descriptor can be
                // closed before prepare.
                assetFileDesciptor.close();
            } else
                mediaPlayer.setDataSource(songName);
            // prepare runs synchronously on the calling thread, so start follows only once the
            // sound is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();

            // The callback's parameter shadows the field, so the player that finished is the one
            // released, even if a later tap has replaced the field.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.H);

        adHelper = new AdsManager(this , new PrefsHelper(this).isRemoveAds());

        Intent intent = getIntent();
        // Defaults to true, so a launch with no extra, as from DrumPadActivity, reads the app's
        // assets.
        fromAsset = intent.getBooleanExtra("fromAsset", true);

        if(fromAsset)
            collectAssetFiles("");
        else
        {
            // Read only in folder mode. Every entry of the folder is added in listFiles order,
            // which is not guaranteed to be sorted, and no name filter is applied.
            folderPath = intent.getStringExtra("path");
            File directory = new File(folderPath);
            for (File file : directory.listFiles()) {
                soundFiles.add(file.getAbsolutePath());
            }
        }

        // Views must be bound first, because loadAd and setClickListeners use these fields
        // directly.
        initViews();
        loadAd();
        setClickListeners();
    }

}
