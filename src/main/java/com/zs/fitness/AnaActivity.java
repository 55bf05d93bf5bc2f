/*
 * Screen with no code of its own; the profile's dashboard tab opens it.
 */
package com.zs.fitness;

import androidx.appcompat.app.AppCompatActivity;

public class AnaActivity extends AppCompatActivity {
}
