/*
 * Launch screen: it hides the status bar with FLAG_FULLSCREEN, shows activity_splash, and starts
 * SplashStartTask on the main dispatcher in the activity's lifecycle scope.
 */
package com.free.easy.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.free.easy.R;

import java.util.LinkedHashMap;

public final class SplashActivity extends AppCompatActivity {
    public SplashActivity() {
        new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The flag is set before setContentView, so the layout is full screen from its first pass.
        window.setFlags(flags, flags);
        this.setContentView(R.layout.activity_splash);
        LifecycleCoroutineScope scope = utils.AppUtils.getLifecycleScope(this);
        utils.AppUtils.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), (new SplashStartTask(this, null)), 2);
    }
}
