/*
 * Lets the user pick up to five images, previews them in a pager, and uploads them as image chat
 * messages. onCreate reads the two room keys and the receiver picture from the launching intent
 * and starts a listener on the current user's record. openGallery launches the document picker,
 * and onActivityResult appends each chosen Uri to two parallel lists, then calls updateCarousel to
 * rebuild the preview. The send button runs sendImages, which uploads each Uri, fetches its
 * download URL and pushes a ChatObject into the sender room and then the receiver room.
 */
package com.example.collegeromance;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.collegeromance.Chat.ChatObject;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SendImages extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private static final int PICK_IMAGES_REQUEST = 1;
    /**
     * Static, so the value set by the profile listener can be read without an instance of this
     * activity.
     */
    public static String senderimg;
    public static String reciverImg;
    private ViewPager viewPager;
    /**
     * Uri strings for the pager preview, kept index-aligned with uploadimg because sendImages
     * loops over this list's size but uploads uploadimg.get(i).
     */
    private List<String> selectedImageUrls;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * The cap covers all picks combined, since both lists keep growing between gallery visits.
     */
    private static final int MAX_SELECTED_IMAGES = 5;
    List<Uri> uploadimg;
    String senderroom;
    String reciverroom;
    String reciverimg;

    /**
     * Fixed once per activity instance, so every upload from this screen lands under the same
     * folder name, and the per-image index keeps the files apart.
     */
    long unqFile = System.currentTimeMillis();

    //firebase relate obj
    FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    FirebaseAuth auth = FirebaseAuth.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_images);

        viewPager = findViewById(R.id.viewPager);
        selectedImageUrls = new ArrayList<>();
        uploadimg = new ArrayList<>();


        ImageButton selectImagesButton = findViewById(R.id.selectImagesButton);
        ImageButton sendimagebtn = findViewById(R.id.sendImagesButton);

        senderroom = getIntent().getStringExtra("senderroom");
        reciverroom = getIntent().getStringExtra("reciverroom");
        reciverimg = getIntent().getStringExtra("reciverpic");

        selectImagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });

        sendimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the screen first; sendImages still runs on the same click, and its work
                // continues through asynchronous callbacks.
                onBackPressed();
                sendImages(unqFile);
            }
        });

        // On each change to the current user's record, copies profileImageUrl into senderimg and
        // the intent's receiver picture into the static reciverImg.
        DatabaseReference reference = firebaseDatabase.getReference().child("Users").child(auth.getUid());
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                senderimg = snapshot.child("profileImageUrl").getValue().toString();
                reciverImg = reciverimg;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    private void openGallery() {
        // With EXTRA_ALLOW_MULTIPLE the picker may return several images in ClipData or a single
        // one through getData, and onActivityResult handles both cases.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "Select Pictures"), PICK_IMAGES_REQUEST);
    }

    private void sendImages(long unqFile) {

        // The path is room/Media/Images/uid/timestamp, and the images become children 0, 1, 2 and
        // so on under it.
        StorageReference folderReference = FirebaseStorage.getInstance().getReference(senderroom+"/Media/Images/"+auth.getUid()+"/"+unqFile);

        for (int i = 0; i < selectedImageUrls.size(); i++) {
            Log.d("Firebase Database", "Uplaodimg2 "+selectedImageUrls);
            // each image gets its own storage path so uploads don't overwrite each other
            StorageReference imageReference = folderReference.child(String.valueOf(i));
            imageReference.putFile(uploadimg.get(i)).addOnSuccessListener(taskSnapshot -> {
                imageReference.getDownloadUrl().addOnSuccessListener(uri -> {
                    String imageURL = uri.toString();
                    String senderId = auth.getUid();
                    String messageType = "Image";
                    Date date = new Date();
                    ChatObject message = new ChatObject(imageURL, senderId, date.getTime(),messageType);
                    // The same message is pushed under the sender's room first and, once that
                    // write completes (whether or not it succeeded), under the receiver's room, so
                    // each side gets its own copy with its own push key.
                    firebaseDatabase.getReference().child("chats")
                            .child(senderroom)
                            .child("messages")
                            .push()
                            .setValue(message)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    firebaseDatabase.getReference()
                                            .child("chats")
                                            .child(reciverroom)
                                            .child("messages")
                                            .push()
                                            .setValue(message).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {

                                                }
                                            });
                                }
                            });
                });
            }).addOnFailureListener(exception -> {
                Toast.makeText(this, "Image upload failed", Toast.LENGTH_SHORT).show();
            });
        }



    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes fall through and leave both lists untouched.
        if (requestCode == PICK_IMAGES_REQUEST && resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    // Checked before each add: with 3 already chosen and 4 picked, items 0 and 1
                    // are added, then the toast shows and the rest are dropped.
                    if (selectedImageUrls.size() >= MAX_SELECTED_IMAGES) {
                        Toast.makeText(this, "Maximum number of images reached", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Uri imageUri = clipData.getItemAt(i).getUri();

                    uploadimg.add(imageUri);
                    selectedImageUrls.add(imageUri.toString());
                }
                Log.d("Firebase Database", "Uplaodimg1 "+uploadimg);
            } else if (selectedImageUrls.size() < MAX_SELECTED_IMAGES) {
                Uri imageUri = data.getData();

                uploadimg.add(imageUri);
                selectedImageUrls.add(imageUri.toString());
            } else {
                Toast.makeText(this, "Maximum number of images reached", Toast.LENGTH_SHORT).show();
            }
            updateCarousel();
        }
    }

    /**
     * Hides select_info once anything is chosen, hides the swipe hint for one image and shows it
     * for two or more. The adapter is rebuilt from the whole list each time, so the pager always
     * shows every selected image.
     */
    private void updateCarousel() {
        TextView info = findViewById(R.id.select_info);
        TextView swipe = findViewById(R.id.swipe_text);
        ImageView swipe_img = findViewById(R.id.swipe_img);
        if (!selectedImageUrls.isEmpty() ) {
            info.setVisibility(View.INVISIBLE);
        }
        if(selectedImageUrls.size() == 1){
            swipe.setVisibility(View.INVISIBLE);
            swipe_img.setVisibility(View.INVISIBLE);
        }
        if(selectedImageUrls.size() > 1){
            swipe.setVisibility(View.VISIBLE);
            swipe_img.setVisibility(View.VISIBLE);
        }
        imagePagerAdapter = new ImagePagerAdapter(this, selectedImageUrls);
        viewPager.setAdapter(imagePagerAdapter);
    }
}
