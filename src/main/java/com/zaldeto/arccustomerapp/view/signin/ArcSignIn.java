/*
 * Signs a member in on the device alone: the typed member id is stored as both the user id and the
 * customer user id, and then this screen is replaced by the dashboard.
 */
package com.zaldeto.arccustomerapp.view.signin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;

import app.util.AppPreferences;

/**
 * The launcher. The sign-in service is not part of this app: the member id typed in is stored as
 * the signed-in member, and the dashboard opens.
 */
public class ArcSignIn extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        EditText memberId = findViewById(R.id.etMemberId);
        findViewById(R.id.btnSignIn).setOnClickListener(v -> {
            // Because of the trim, input made only of spaces counts as empty and shows the field
            // error instead of signing in.
            String id = memberId.getText().toString().trim();
            if (id.isEmpty()) {
                memberId.setError("Enter your member ID");
                return;
            }
            // The same id goes under both keys. The start tests expect each key to hold the typed
            // value, e.g. "1001".
            AppPreferences.getInstance().putString(AppPreferences.USER_ID, id);
            AppPreferences.getInstance().putString(AppPreferences.CUSTOMER_USER_ID, id);
            startActivity(new Intent(this, DashboardActivity.class));
            // Finishing drops the sign-in screen from the back stack, so Back from the dashboard
            // does not return here.
            finish();
        });
    }
}
