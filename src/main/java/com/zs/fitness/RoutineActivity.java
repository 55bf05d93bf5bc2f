/*
 * Declares an activity that adds nothing to the behaviour it inherits from AppCompatActivity.
 */
package com.zs.fitness;

import androidx.appcompat.app.AppCompatActivity;

public class RoutineActivity extends AppCompatActivity {
}
