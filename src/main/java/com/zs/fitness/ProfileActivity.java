/*
 * Shows the user's profile screen. It reads the single user row and the routine history rows from
 * the local SQLite database, fills the height, weight, gender and name views, colours a value
 * computed from height and weight, and draws a line chart of per-day totals. Routine rows are
 * grouped by a zero-padded "dd/MM" label built from each end time, summed per label, then
 * re-sorted by month and day before charting. The profile picture comes from the stored path or a
 * gender default, and a chooser dialog lets the user pick a new one from the camera or gallery;
 * the result returns through onActivityResult and is written to the database. Bottom navigation
 * replaces this screen with the other top-level screens, and back press asks for confirmation
 * first.
 */
package com.zs.fitness;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jjoe64.graphview.series.DataPoint;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class ProfileActivity extends AppCompatActivity  {
    /**
     * Question and answer texts for the onBackPressed dialog, loaded from resources in onCreate.
     */
    String cikmasoru,cevapevt,cevaphyr;
     /**
      * Chart points built by Cizgili; because this is a field and Cizgili only appends, each call
      * adds to the points left by earlier calls on the same instance.
      */
     private ArrayList<Entry> listData = new ArrayList<>();
    /**
     * Request code for the gallery pick; onActivityResult switches on it, so it must differ from
     * REQUEST_IMAGE_CAPTURE.
     */
    private static final int RESULT_LOAD_IMG = 1;
    private static final String PATH_IMAGES = "Fitness";
    private ImageView imageView;
    /**
     * Name of the loaded user, set in onCreate from the first row; ProfilResmiGuncelle uses it to
     * choose which row to update.
     */
    String kullaniciadi="";
    private veritabani main;
    FragmentManager fragmentManagers = getSupportFragmentManager();
    /**
     * Created during field initialisation with this activity as context; every query in this class
     * goes through it.
     */
    veritabani database = new veritabani(this);
    Kullanici kl;
    CircleImageView cimage_profil;
    /**
     * Absolute path of the last file made by createImageFile; galleryAddPic reads it, so it stays
     * null until a file has been created.
     */
    String currentPhotoPath;
    static final int REQUEST_IMAGE_CAPTURE = 0;
    private static final int PICK_IMAGE = 100;
    Uri imageUri;
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    String imgDecodableString;
    /**
     * KullanicilariGetir overwrites this with each row's resimyolu, so it ends up holding the last
     * row's value. onCreate must load users before it decides which image to show, and a gallery
     * result replaces it as well.
     */
    String picturePath="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);


        // Must run before the image choice further down because it also sets picturePath; the code
        // below reads index 0, so at least one user row is needed.
        List<Kullanici> kullanici=KullanicilariGetir();
        cimage_profil=findViewById(R.id.profile_image);

        List<Kullanici_Rutin> rutinListesi=Rutin_Kullanici_Getir();


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        AdView mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads into the view declared in the layout as adView2.
        mAdView.loadAd(adRequest);




        TextView txt_profile_boy= findViewById(R.id.txt_boy);
        cikmasoru = getResources().getString(R.string.cikmasoru);
        cevapevt = getResources().getString(R.string.yes);
        cevaphyr = getResources().getString(R.string.no);


        final TextView txt_profile_kilo = findViewById(R.id.txt_kilo);
        // Tapping the weight opens KiloActivity; this screen is not finished, so it stays on the
        // back stack.
        txt_profile_kilo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ProfileActivity.this,KiloActivity.class);
                startActivity(intent);
            }
        });



        TextView txt_profile_vki = findViewById(R.id.txt_profile_vki);


        final Button Button_ad_soyad = findViewById(R.id.TextBox_ad_soyad);
        // One fragment instance is made per onCreate and reused for every tap; any exception
        // thrown by show is swallowed, so that tap then does nothing.
        final ProfileEditFragment myDialogFragment = new ProfileEditFragment();
        Button_ad_soyad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    myDialogFragment.show(fragmentManagers,"DialogFragment");
                } catch (Exception e) { }
            }
        });

        BottomNavigationView navView = findViewById(R.id.bottomnavigasyon);
        navView.setSelectedItemId(R.id.navigation_profile);
        // Each other tab starts its screen and finishes this one, so screens do not pile up.
        // Selecting the current tab returns true without doing anything, and an unknown id returns
        // false so the item is not selected.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.navigation_dashboard:{

                        startActivity(new Intent(getApplicationContext(), AnaActivity.class));
                        finish();
                        return true;

                    }
                    case R.id.navigation_egzersizler:{

                        startActivity(new Intent(getApplicationContext(), Kasgrup_liste.class));
                        finish();
                        return true;

                    }
                    case R.id.navigation_workuts: {
                        startActivity(new Intent(getApplicationContext(), RoutineActivity.class));
                        finish();
                        return true;
                    }

                    case R.id.navigation_profile:{

                        return  true;
                    }

                }

                return false;
            }
        });
        TextView textView_profile_cinsiyet = findViewById(R.id.textView_profile_cinsiyet);

        // Height and weight from the first row feed both the text views and the calculation near
        // the end of onCreate.
        int boy=kullanici.get(0).getBoy();
        int kilo=kullanici.get(0).getKilo();
        txt_profile_boy.setText(Integer.toString(boy));
        txt_profile_kilo.setText(Integer.toString(kilo));
        Button_ad_soyad.setText(kullanici.get(0).getKadi().toString());
        kullaniciadi=kullanici.get(0).getKadi().toString();
        // The stored gender is compared with the literal "Male"; any other value, including a
        // different case, shows the second label. The shown text is compared with the same
        // resource again later to choose the default picture.
        textView_profile_cinsiyet.setText((kullanici.get(0).getCinsiyet().toString().equals("Male")) ? getResources().getString(R.string.cinsiyeterkek) : getResources().getString(R.string.cinsiyetkadin));

        //Çızgılı grafik işlemleri

        final int rutin_sayisi=rutinListesi.size();

        List<String> list_bitis_Tarihsaati=new ArrayList<>();
        List<BarEntry> entries=new ArrayList<>();

        List<Integer> toplam_puanlar=new ArrayList<>();

        List<BarEntry> entries1=new ArrayList<>();
        List<String> girdi_tarihleri=new ArrayList<>();
        List<Integer> Toplam_Urun=new ArrayList<>();
        Date dateString=Calendar.getInstance().getTime();
        String[] Tarihler=new String[30];
        HashMap<String, Integer> tarih_toplam = new HashMap<>();
        String bitis_tarihi=null;
        int index=0;

        // For each routine row, parse the end time, build its day label and add the row's value
        // into that label's running total. A row whose time does not parse, or any other
        // exception, skips that row because the catch is empty.
        for (int i=0;i<rutin_sayisi;i++){
            // End times must match this exact pattern, day-month-year then time, or parse throws
            // and the row is skipped.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            int bit_gun,bit_ay;
            try
            {

                String bitis= rutinListesi.get(i).bit_zamani;
                Date bitisDate = simpleDateFormat.parse( bitis );
                bit_gun=getDayOfMonth(bitisDate);
                // Calendar months start at 0, so the label uses bit_ay+1.
                bit_ay=getMonthOfYear(bitisDate);

                // Pads day and month to two digits so every label is exactly five characters,
                // "dd/MM", which the sort comparator below relies on. Example: day 7 with month
                // index 2 gives "07/03"; day 15 with month index 10 gives "15/11".
                if (bit_ay+1<10){
                    if (bit_gun<10){
                        list_bitis_Tarihsaati.add("0" +bit_gun + "/"+ "0"+(bit_ay+1));
                        girdi_tarihleri.add("0" +bit_gun + "/"+ "0"+(bit_ay+1));
                        bitis_tarihi="0" +bit_gun + "/"+ "0"+(bit_ay+1);
                    }else{
                        list_bitis_Tarihsaati.add(bit_gun + "/"+ "0"+(bit_ay+1));
                        girdi_tarihleri.add(bit_gun + "/"+ "0"+(bit_ay+1));
                        bitis_tarihi=bit_gun + "/"+ "0"+(bit_ay+1);
                    }

                }else {
                    if (bit_gun<10){
                        list_bitis_Tarihsaati.add("0" +bit_gun + "/"+ (bit_ay+1));
                        girdi_tarihleri.add("0" +bit_gun + "/"+ (bit_ay+1));
                        bitis_tarihi= "0" +bit_gun + "/"+ (bit_ay+1);
                    }else{
                        list_bitis_Tarihsaati.add(bit_gun + "/"+ (bit_ay+1));
                        girdi_tarihleri.add(bit_gun + "/"+ (bit_ay+1));
                        bitis_tarihi=bit_gun + "/"+ (bit_ay+1);
                    }

                }


                int puan=rutinListesi.get(i).getKcal();

                Toplam_Urun.add(puan);


                // tarih_toplam keeps the running sum per label, while toplam_puanlar and entries
                // get the sum as it stands after this row. Example: two rows labelled "07/03" with
                // 120 and 80 leave 200 in the map, and toplam_puanlar receives 120 and then 200.
                // Labels carry no year, so rows with the same day and month from different years
                // share one total.
                if (tarih_toplam.containsKey(bitis_tarihi)){
                    puan+=tarih_toplam.get(bitis_tarihi);
                    tarih_toplam.put(bitis_tarihi, puan);
                    toplam_puanlar.add(puan);
                    entries.add(new BarEntry(puan, i));

                }else{
                    tarih_toplam.put(bitis_tarihi,puan);
                    toplam_puanlar.add(puan);
                    entries.add(new BarEntry(puan, i));
                }

            }catch (Exception e){
            }
        }

        // Orders labels by month, then by day, by comparing "MMdd". For example, "05/12" becomes
        // "1205" and "20/11" becomes "1120", so "20/11" sorts first, whereas plain string order on
        // "dd/MM" would put "05/12" first. Keys must be at least five characters long, as the
        // labels built above are.
        TreeMap<String, Integer> sortedMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String t1, String t2) {
                return (t1.substring(3) + t1.substring(0, 2)).compareTo(t2.substring(3) + t2.substring(0, 2));
            }
        });
        sortedMap.putAll(tarih_toplam);
        index=0;

        // Cizgili receives the sorted map, so the chart's x positions follow month-then-day order.
        Cizgili(sortedMap);

        // Walks the same sorted order and gives each label its position; index is incremented
        // inside the add, so index-1 is the current label's position. Tarihler holds 30 labels, so
        // a 31st distinct label throws inside the try and the exception is printed. That label's
        // entries1 point is still kept, while its Tarihler and dataPoint slots are skipped.
        DataPoint[] dataPoint = new DataPoint[sortedMap.size()];
        for (String t : sortedMap.keySet()){
            try {
                entries1.add(new BarEntry(index++,sortedMap.get(t)));
                Tarihler[index-1]=t;
                dataPoint[index-1]=new DataPoint(index-1, sortedMap.get(t));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        String cinsiyet=textView_profile_cinsiyet.getText().toString();
        Locale defaultlocale = Locale.getDefault();

        String locale= defaultlocale.getLanguage();



        // Tapping the picture opens the camera/gallery chooser; what the user picks arrives later
        // in onActivityResult.
        cimage_profil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(ProfileActivity.this);
            }
        });
        // An empty path shows the gender default, and a path to an existing file is decoded and
        // shown. A path whose file no longer exists falls back to the gender default.
        if (picturePath.equals("")){
            if (cinsiyet.equals(getResources().getString(R.string.cinsiyeterkek))){
                cimage_profil.setImageResource(R.drawable.erkek1);
            }else{
                cimage_profil.setImageResource(R.drawable.kadin1);
            }

            }else{
            File imgfile=new File(picturePath);
            if (imgfile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgfile.getAbsolutePath());
                cimage_profil.setImageBitmap(myBitmap);
            }else {
                cimage_profil.setImageResource(cinsiyet.equals(getResources().getString(R.string.cinsiyeterkek)) ? R.drawable.erkek1 : R.drawable.kadin1);
            }
        }



        //Vucut Kitle Indeksi
        double vki=vki_hesapla(boy,kilo);
        // Bands are checked in rising order, so each branch only sees values at or above the
        // previous bound: below 18.5, below 25, below 30, below 35, otherwise red. Example: boy
        // 180 and kilo 81 give 81/(1.8*1.8) = 25.0, which lands in the third band.
        if (vki<18.5) {
            txt_profile_vki.setTextColor(getResources().getColor(R.color.zayif));
        } else if(vki<25){
            txt_profile_vki.setTextColor(getResources().getColor(R.color.normal));
        } else if(vki<30){
            txt_profile_vki.setTextColor(getResources().getColor(R.color.hafifobez));
        } else if(vki<35){
            txt_profile_vki.setTextColor(getResources().getColor(R.color.obez));
        }else{
            txt_profile_vki.setTextColor(Color.RED);
        }
        // Math.round returns a long, which widens to double for Double.toString, so the text
        // always ends in ".0"; for example, 24.6 shows as "25.0".
        txt_profile_vki.setText(Double.toString(Math.round(vki)));






    }

    /**
     * Moves tar by gun days through Calendar, which rolls over month and year ends, then formats
     * the result as a zero-padded "dd/MM" label like those built in onCreate. Example: day 30 of
     * month 12 plus 3 days gives day 2 of month 1, returned as "02/01". A negative gun moves
     * backwards.
     */
    public String tarih_gun_ekle(Date tar, int gun){
        Calendar cal = Calendar.getInstance();
        cal.setTime(tar);
        cal.add(Calendar.DAY_OF_YEAR,gun);
        cal.setTime(cal.getTime());


        int day,month;
        day=cal.get(Calendar.DAY_OF_MONTH);
        month =cal.get(Calendar.MONTH)+1;
        String stg=month+"/"+day;

        if (month < 10) {


            if (day<10){
                stg="0"+ day+"/"+ "0"+month;
            }else{
                stg=day+"/"+ "0"+month;
            }
        }else {

            if (day < 10) {
                 stg="0"+ day+"/"+month;
            } else {
                 stg=day+"/"+month;
            }
        }
        return stg;
    }
    /**
     * Uses the default time zone of Calendar.getInstance; a Date is only a point in time, so the
     * day returned depends on that zone.
     */
    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * Returns the 0-based Calendar month, from 0 for January to 11; callers add 1 for display.
     */
    public int getMonthOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }
    public double cmtofoot(int cm){
       // Multiplies by feet per centimetre; for example, 180 gives about 5.905.
       return cm*0.032808;
    }
    public int kgtolbs(int kg) {
        // Divides by kilograms per pound and truncates toward zero: 70 gives 154.32..., returned
        // as 154.
        return (int) (kg / 0.45359237);
    }


    /**
     * Divides boy by 100 and then divides kilo by the square of that. A boy of 0 divides by 0.0,
     * giving Infinity when kilo is positive, and that value lands in the red branch of onCreate.
     */
    public double vki_hesapla(int boy,int kilo){
            double boyd=boy/100.0;

        return kilo/(boyd*boyd);
    }
    /**
     * Reads every row of the kullanici table; the cursor indexes 0 to 5 follow the projection
     * order id, k_adi, cinsiyet, kilo, boy, resimyolu. Any exception ends the read and returns the
     * rows gathered so far, possibly none.
     */
    public List<Kullanici> KullanicilariGetir(){
        List<Kullanici> kullanicilist = new ArrayList<>();
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            Cursor cursor = db.query("kullanici",
                    new String[]{"id", "k_adi", "cinsiyet", "kilo", "boy", "resimyolu"}, null, null, null, null, null);

            while (cursor.moveToNext()) {
                final Kullanici kullanici = new Kullanici();
                kullanici.setId(cursor.getInt(0));
                kullanici.setKadi(cursor.getString(1));
                kullanici.setCinsiyet(cursor.getString(2));
                kullanici.setKilo(cursor.getInt(3));
                kullanici.setBoy(cursor.getInt(4));
                kullanici.setProfilresmi(cursor.getString(5));
                // onCreate relies on this side effect: picturePath ends up holding the last row's
                // value.
                picturePath=cursor.getString(5);
                kullanicilist.add(kullanici);
            }
            cursor.close();
        } catch (Exception e) {
        }
        return kullanicilist;
    }
    /**
     * Reads all rows of kullanici_rutin, with the cursor indexes following the projection order.
     * Rows come back in query order with no sorting, and an exception returns the rows read so
     * far.
     */
    public List<Kullanici_Rutin> Rutin_Kullanici_Getir(){
        List<Kullanici_Rutin> Rutin_Kullanici_List = new ArrayList<>();
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            Cursor cursor = db.query("kullanici_rutin",
                    new String[]{"id", "rutin_id", "kullanici_id", "kcal_id", "puan","baslama_tarihsaati","bitis_tarihsaati","bitis_sure"}, null, null, null, null, null);

            while (cursor.moveToNext()) {
                int id= cursor.getInt(0);
                int rutin_id= cursor.getInt(1);
                int kullanici_id= cursor.getInt(2);
                int kcalid= cursor.getInt(3);
                int puan= cursor.getInt(4);
                String baslama_tarihsaati= cursor.getString(5);
                String bitis_Tarihsaati= cursor.getString(6);
                String bitis_sure= cursor.getString(7);


                Rutin_Kullanici_List.add(new Kullanici_Rutin(kcalid,baslama_tarihsaati,bitis_Tarihsaati,bitis_sure));
            }
            cursor.close();
        } catch (Exception e) {

        }
        return Rutin_Kullanici_List;
    }

    /**
     * Builds a three-choice dialog whose choices are matched by their text. Renaming an entry in
     * options therefore requires the same change in the comparisons below.
     */
    private void selectImage(final Context context) {
        final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Choose your profile picture");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE); //Veriyi al

                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    if (photoFile != null) {


                        // EXTRA_OUTPUT asks the camera app to write the full image to this file
                        // rather than into the result extras.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile));

                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

                        Toast.makeText(getApplicationContext(),photoFile.getPath(),Toast.LENGTH_LONG).show();
                    }


                } else if (options[item].equals("Choose from Gallery")) {
                    // Picks from external image content; RESULT_LOAD_IMG routes the result to the
                    // gallery branch of onActivityResult.
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(pickPhoto , RESULT_LOAD_IMG);



                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * File.createTempFile adds a unique string between prefix and suffix, so repeated calls do not
     * overwrite an earlier file. The path is kept in currentPhotoPath for galleryAddPic.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName ="example" ;
        File storageDir = Environment.getExternalStorageDirectory();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        Toast.makeText(getApplicationContext(),currentPhotoPath,Toast.LENGTH_LONG).show();
        return image;
    }
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }
    /**
     * Asks the media scanner to index currentPhotoPath so the file shows up in galleries.
     * createImageFile must have run first, since new File(null) throws NullPointerException.
     */
    private void galleryAddPic() { //Galeriye ekle
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
    /**
     * Cancelled results are ignored outright. Otherwise the request code picks the branch, and
     * both branches also require RESULT_OK and non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode!=Activity.RESULT_CANCELED){
            switch(requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    if(resultCode == Activity.RESULT_OK){
                        if(data!=null){


                            // Takes the bitmap the camera app put in the "data" extra, shows it,
                            // and writes it as a JPEG at quality 90 to a file named IMG_ plus the
                            // current yyyyMMdd_HHmmss time.
                            Bitmap photo = (Bitmap) data.getExtras().get("data"); //Veri al

                            cimage_profil.setImageBitmap(photo);

                            // Locale.ENGLISH keeps the digits in the file name ASCII whatever the
                            // device locale is.
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                            File photuripath=new File("Fitness", "IMG_" + timeStamp + ".jpg");

                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(photuripath);

                                photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }



                        }

                    }

                    break;
                case RESULT_LOAD_IMG:{
                    if(resultCode == Activity.RESULT_OK) {
                        if(data!=null){
                            Uri imageUri = data.getData(); //Resmi alacak

                            File mediaDir = new File("com.zs.fitness");  //Dosyadan almak için

                            String imgDecodableString;

                            Uri selectedImage = data.getData();

                            // Checks the intent's string form, which includes its data URI, for
                            // the scheme. Content URIs are resolved through the media store
                            // column, file URIs give their path directly, and anything else yields
                            // null.
                            if(data.toString().contains("content:")){
                                imgDecodableString=getRealPathFromURI(selectedImage);
                            }else if(data.toString().contains("file:")){
                                imgDecodableString=selectedImage.getPath();
                            }else{
                                imgDecodableString=null;

                            }

                            // The chosen path is stored in the database at once, under the current
                            // user name, before the copy below is attempted.
                            picturePath=imgDecodableString;
                            ProfilResmiGuncelle(imgDecodableString, kullaniciadi); //Resmi kaydedince veritabanına direkt yazsın

                            try {
                                File phpath2=new File(getPath(data.getData()));
                                copyFile(phpath2, mediaDir);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Displays the image straight from the returned URI rather than from
                            // the resolved path.
                            cimage_profil.setImageURI(imageUri);
                        }
                    }


                }
            }
        }

    }
    /**
     * Queries the media store DATA column for the URI and returns the first row's value, closing
     * the cursor in finally even when the lookup throws. An empty result leaves the cursor before
     * the first row, so getString throws.
     */
    public String getRealPathFromURI(Uri contentUri) { //Path almak için
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Same lookup as getRealPathFromURI, but through managedQuery, which ties the cursor to this
     * activity's lifecycle instead of closing it here.
     */
    public String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        startManagingCursor(cursor);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
    /**
     * Returns without doing anything if the source is missing. Otherwise it transfers
     * source.size() bytes from position 0, replacing any existing destination content because
     * FileOutputStream truncates, and closes both channels after the transfer.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            return;
        }
        FileChannel source = null;
        FileChannel destination = null;
        source = new FileInputStream(sourceFile).getChannel();
        destination = new FileOutputStream(destFile).getChannel();
        if (destination != null && source != null) {
            destination.transferFrom(source, 0, source.size());
        }
        if (source != null) {
            source.close();
        }
        if (destination != null) {
            destination.close();
        }

    }
    /**
     * Writes the path into resimyolu for rows whose k_adi matches kullaniciadi under LIKE, with
     * both values bound as arguments; String.valueOf turns a null path into the text "null". On
     * success picturePath is updated too; on failure the exception message appears in a toast and
     * picturePath is left as it was.
     */
    private void ProfilResmiGuncelle(String imgDecodableString, String kullaniciadi) {
        try{
            SQLiteDatabase db=database.getWritableDatabase();
                db.execSQL("UPDATE kullanici SET resimyolu = ? WHERE k_adi LIKE ?",
                        new Object[]{String.valueOf(imgDecodableString), kullaniciadi});
                picturePath=imgDecodableString;

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Turns the sorted map into one point per label, with x as its position (0, 1, 2...) and y as
     * its total, so points are evenly spaced however many days lie between them. X labels are
     * turned off and the right axis is blanked, so only the left axis shows values.
     */
    private void Cizgili( TreeMap<String, Integer> sortedMap) {



        int i=0;
        LineChart chart = findViewById(R.id.linechartkcal);
        for (String t : sortedMap.keySet()) {
            float gun_toplam = sortedMap.get(t);
            listData.add(new Entry(i++, gun_toplam));
        }
        LineDataSet dataSet = new LineDataSet(listData, "");
        chart.getLegend().setEnabled(false);

        dataSet.setColor(Color.WHITE);
        dataSet.setValueTextSize(16);
        dataSet.setCircleColor(Color.WHITE);
        dataSet.setDrawCircles(true);
        dataSet.setLineWidth(3);
        dataSet.setCircleRadius(6);
        LineData data = new LineData(dataSet);
        dataSet.setValueTextColor(Color.WHITE);
        data.setValueTextColor(Color.WHITE);

        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setAxisLineColor(Color.WHITE);
        chart.getXAxis().setDrawLabels(false);

        // Color.argb(100,255,255,255) is white at alpha 100 out of 255, a partly transparent white
        // used for the left axis line, text and grid.
        chart.getAxisLeft().setAxisLineColor(Color.argb(100,255,255,255));
        chart.getAxisLeft().setTextColor(Color.argb(100,255,255,255));
        chart.getDescription().setEnabled(false);

        // Cubic bezier mode smooths the line between points, and the fill shades the area under it
        // in white.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.WHITE);
        chart.getAxisLeft().setGridColor( Color.argb(100,255,255,255));
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawLabels(false);


        chart.setData(data);
        chart.setBorderColor(Color.WHITE);


    }
    /**
     * Replaces the default back behaviour with a confirmation dialog using the texts loaded in
     * onCreate. The positive answer sends the task to the background and finishes this activity,
     * while the negative one has a null listener and only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Application")
                .setMessage(cikmasoru)
                .setPositiveButton(cevapevt, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        moveTaskToBack(true);
                        finish();
                    }

                })
                .setNegativeButton(cevaphyr, null)
                .show();
    }
}
