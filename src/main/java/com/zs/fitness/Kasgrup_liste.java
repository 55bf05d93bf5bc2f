/*
 * Screen with no code of its own; the profile's exercises tab opens it.
 */
package com.zs.fitness;

import androidx.appcompat.app.AppCompatActivity;

public class Kasgrup_liste extends AppCompatActivity {
}
