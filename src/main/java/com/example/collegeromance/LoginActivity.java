/*
 * Waits for the button, reads both fields, and stops with a toast if either is empty; otherwise it
 * asks FirebaseAuth to sign in. On success it starts Tut_layout and finishes, so Back cannot
 * return here; on failure it toasts the exception's message.
 */
package com.example.collegeromance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs in with email and password, then opens the tutorial.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Package-private, so the test fills these fields and clicks the button directly.
     */
    EditText email, password;
    Button login;
    /**
     * Fetched when the activity object is built, before onCreate runs.
     */
    FirebaseAuth auth = FirebaseAuth.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mail = email.getText().toString();
                String pass = password.getText().toString();
                if (mail.isEmpty() || pass.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Enter email and password", Toast.LENGTH_SHORT).show();
                    return;
                }
                auth.signInWithEmailAndPassword(mail, pass).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        startActivity(new Intent(LoginActivity.this, Tut_layout.class));
                        // Finishing takes the login screen off the back stack; the test checks
                        // isFinishing after a successful sign-in.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
