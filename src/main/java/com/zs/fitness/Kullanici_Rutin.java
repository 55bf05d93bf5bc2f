/*
 * Holds one routine's calorie count with its start time, end time and duration, all given to the
 * constructor.
 */
package com.zs.fitness;

public class Kullanici_Rutin {
    int kcal;
    String bas_zamani, bit_zamani, sure;

    public Kullanici_Rutin(int kcal, String bas_zamani, String bit_zamani, String sure) {
        this.kcal = kcal;
        this.bas_zamani = bas_zamani;
        this.bit_zamani = bit_zamani;
        this.sure = sure;
    }

    public int getKcal() { return kcal; }
}
