/*
 * Shows a page in a WebView under a title bar with a back card. The title and the page id come
 * from the starting intent's pageTitle and pageID extras. The page address is ApiConfig's web base
 * plus a fixed path that ends in id=, with the id appended.
 */
package dj.mixer.djmixer.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import app.utils.ApiConfig;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.R;

public class WabViewActivity extends AppCompatActivity {

    public WebView webView;
    public TextView titleText;
    public MaterialCardView backCard;

    public String pageId;

    public PrefsHelper sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a0);
        sessionManager = new PrefsHelper(this);

        findViews();
        titleText.setText(getIntent().getStringExtra("pageTitle"));
        pageId = getIntent().getStringExtra("pageID");
        loadPage();
    }

    private void findViews() {
        webView = findViewById(R.id.gr);
        titleText = findViewById(R.id.qq);
        backCard = findViewById(R.id.c1);
    }

    private void loadPage() {
        // String concatenation appends pageID exactly as given; a missing extra puts the text null
        // into the address.
        String url = ApiConfig.WEB_BASE_URL + "/output/app-pages.php?id=";
        webView.loadUrl(url + pageId);
        // The back card routes to onBackPressed, so it behaves like the system back action.
        backCard.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
