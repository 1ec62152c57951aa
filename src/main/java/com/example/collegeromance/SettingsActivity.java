/*
 * Works in two taps: tapping the image opens the document picker, and onActivityResult keeps the
 * chosen URI and shows it. Tapping confirm uploads that file to ProfileImages/<uid>, asks for its
 * download URL, writes it under the user and finishes. Each step runs in the previous step's
 * success listener, so the URL is written only after the upload, and the screen closes only once
 * the URL is known.
 */
package com.example.collegeromance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * Lets the user pick a profile picture, uploads it and keeps its download URL at
 * Users/<uid>/profileImageUrl, where SendImages reads it.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult; results with any other request code are ignored.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    ImageView profileImage;
    Button confirm;
    Uri imageUri;
    FirebaseAuth auth = FirebaseAuth.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        profileImage = findViewById(R.id.profileImage);
        confirm = findViewById(R.id.confirm);

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE yields a content URI that can be
                // opened as a stream, which putFile later reads.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imageUri stays null until a picker result arrives, so confirming first only
                // shows a toast and keeps the screen open.
                if (imageUri == null) {
                    Toast.makeText(SettingsActivity.this, "Select a profile picture first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // One object per user id, so picking a new picture replaces the stored one at the
                // same path.
                StorageReference reference = FirebaseStorage.getInstance().getReference("ProfileImages/" + auth.getUid());
                reference.putFile(imageUri).addOnSuccessListener(taskSnapshot -> {
                    reference.getDownloadUrl().addOnSuccessListener(uri -> {
                        FirebaseDatabase.getInstance().getReference().child("Users").child(auth.getUid())
                                .child("profileImageUrl").setValue(uri.toString());
                        // finish runs only inside the URL listener, after setValue has been
                        // called, so the activity closes only when the whole chain has succeeded.
                        finish();
                    });
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            // A cancelled pick or an empty result leaves the earlier imageUri, or null, in place.
            imageUri = data.getData();
            profileImage.setImageURI(imageUri);
        }
    }
}
