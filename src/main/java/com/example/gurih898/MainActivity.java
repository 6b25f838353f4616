/*
 * Shows a logo, banner and four buttons, keeping the buttons disabled until a background request
 * to a JSON endpoint finishes. onCreate binds the views, disables the buttons and starts
 * fetchLinksFromServer, which reads the response on a worker thread, overwrites the four link
 * fields from it and then hands back to the UI thread to load images and call setupButtonClick.
 * The buttons are enabled on every outcome (success, an error flag in the response, or any
 * exception), and the default link values are kept for anything not received. Two buttons open
 * their link in WebViewActivity and two hand it to another app through an ACTION_VIEW intent.
 */
package com.example.gurih898;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private ImageView imgLogo, imgBanner;
    private Button btnLogin, btnAlternatif, btnCS, btnWhatsapp;

    // URL API admin panel
    private static final String API_URL = "https://203.0.113.10/webviewadmin/public/api/app.php?key=YOUR_APP_KEY";
    private static final String APP_KEY = "YOUR_APP_KEY";

    // Variabel untuk menyimpan URL dari server
    private String linkLogin = "https://links.example/listallweb";
    private String linkAlternatif = "https://links.example/listallweb";
    private String linkCS = "https://links.example/listallweb";
    private String linkWhatsapp = "https://links.example/listallweb";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These ids must exist in activity_main, because findViewById returns null otherwise and
        // the setEnabled calls below would throw a NullPointerException.
        imgLogo = findViewById(R.id.imageView);
        imgBanner = findViewById(R.id.banner);
        btnLogin = findViewById(R.id.linklogin);
        btnAlternatif = findViewById(R.id.linkalternatif);
        btnCS = findViewById(R.id.cs1);
        btnWhatsapp = findViewById(R.id.link123);

        // Disable semua tombol dulu sampai data loaded
        btnLogin.setEnabled(false);
        btnAlternatif.setEnabled(false);
        btnCS.setEnabled(false);
        btnWhatsapp.setEnabled(false);

        // Ambil data dari server dulu
        fetchLinksFromServer();
    }

    private void fetchLinksFromServer() {
        new Thread(() -> {
            try {
                // When the api.url system property is set it replaces API_URL; otherwise the
                // constant is used.
                URL url = new URL(System.getProperty("api.url", API_URL));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);

                // getInputStream throws for an HTTP error status, so such responses go to the
                // catch block and keep the default links. Lines are joined without separators,
                // which is harmless for JSON because newlines there are only whitespace.
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();

                JSONObject json = new JSONObject(response.toString());

                // optBoolean defaults to true, so a response with no "error" key counts as a
                // server error. For example, {"linklogin":"x"} overwrites nothing.
                if (!json.optBoolean("error", true)) {
                    // Each optString falls back to the field's current value when its key is
                    // missing. These writes happen on the worker thread before runOnUiThread posts
                    // the task that reads them.
                    linkLogin = json.optString("linklogin", linkLogin);
                    linkAlternatif = json.optString("linkalternatif", linkAlternatif);
                    linkCS = json.optString("cs", linkCS);
                    linkWhatsapp = json.optString("whatsapp", linkWhatsapp);

                    String logoUrl = json.optString("logo_url", "");
                    String bannerUrl = json.optString("banner_url", "");

                    // Views may only be touched on the main thread, so image loading and button
                    // setup are posted there. The isDestroyed check avoids starting a Glide load
                    // for an activity that is already destroyed.
                    runOnUiThread(() -> {
                        // Load logo dan banner
                        if (!isDestroyed()) applyLogoBanner(logoUrl, bannerUrl);
                        // Aktifkan tombol setelah data loaded
                        setupButtonClick();
                    });
                } else {
                    // Server error, tetap aktifkan tombol dengan link default
                    runOnUiThread(this::setupButtonClick);
                }

            } catch (Exception e) {
                // Any failure ends here, such as a malformed URL, a 10-second connect or read
                // timeout, or a body that is not JSON.
                e.printStackTrace();
                // Gagal koneksi ke server, gunakan link default dan tetap aktifkan tombol
                runOnUiThread(this::setupButtonClick);
            }
        }).start();
    }

    private void applyLogoBanner(String logoUrl, String bannerUrl) {
        // Load logo
        if (logoUrl != null && !logoUrl.isEmpty() && logoUrl.startsWith("http")) {
            Glide.with(this)
                    .load(logoUrl)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgLogo);
        } else {
            imgLogo.setImageResource(R.drawable.logo);
        }

        // Load banner
        if (bannerUrl != null && !bannerUrl.isEmpty() && bannerUrl.startsWith("http")) {
            Glide.with(this)
                    .load(bannerUrl)
                    .placeholder(R.drawable.banner)
                    .error(R.drawable.banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgBanner);
        } else {
            imgBanner.setImageResource(R.drawable.banner);
        }
    }

    /**
     * The listeners read the link fields at click time, so they use whatever the fetch wrote
     * before this call.
     */
    private void setupButtonClick() {
        // Aktifkan semua tombol
        btnLogin.setEnabled(true);
        btnAlternatif.setEnabled(true);
        btnCS.setEnabled(true);
        btnWhatsapp.setEnabled(true);

        btnLogin.setOnClickListener(v -> openWeb(linkLogin));
        btnAlternatif.setOnClickListener(v -> openWeb(linkAlternatif));
        btnCS.setOnClickListener(v -> openBrowser(linkCS));
        btnWhatsapp.setOnClickListener(v -> openBrowser(linkWhatsapp));
    }

    /**
     * The link travels as the "url" extra of an explicit intent, so it opens inside this app
     * rather than in another app.
     */
    private void openWeb(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Uri.parse does not validate the string, and startActivity throws ActivityNotFoundException
     * when no installed app handles the URI.
     */
    private void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
