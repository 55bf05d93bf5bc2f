/*
 * Holds one user's id, name, gender, weight, height and picture path. ProfileEditFragment takes
 * the first user that ProfileActivity's KullanicilariGetir returns and fills the form from the
 * getters. It compares the gender with the string Male and passes getId to pick the kullanici row
 * it updates.
 */
package com.zs.fitness;

public class Kullanici {
    private int id, kilo, boy;
    private String kadi, cinsiyet, profilresmi;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getKadi() { return kadi; }
    public void setKadi(String kadi) { this.kadi = kadi; }
    public String getCinsiyet() { return cinsiyet; }
    public void setCinsiyet(String cinsiyet) { this.cinsiyet = cinsiyet; }
    public int getKilo() { return kilo; }
    public void setKilo(int kilo) { this.kilo = kilo; }
    public int getBoy() { return boy; }
    public void setBoy(int boy) { this.boy = boy; }
    public void setProfilresmi(String profilresmi) { this.profilresmi = profilresmi; }
}
