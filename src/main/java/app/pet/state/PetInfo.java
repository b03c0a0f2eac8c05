package app.pet.state;

import com.welmetra.talking.App;
import com.welmetra.talking.data.local.AppDatabase;

import org.json.JSONObject;

/**
 * On construction, the pet's JSON config is loaded from the database on the calling thread.
 */
public final class PetInfo {
    public JSONObject petConfig = null;

    /**
     * This is a boxed Boolean, starting as false rather than null.
     */
    public Boolean enabled = false;

    public String label = "";

    public final String petId;

    public final int kind;

    public int level;

    public int mood;

    public final boolean active;

    public PetInfo(String petId, int kind, int level, int mood, boolean active) {
        this.kind = kind;
        this.petId = petId;
        this.level = level;
        this.mood = mood;
        this.active = active;

        try {
            // petId must parse as an int. A non-numeric id, a missing row or bad JSON all end in
            // the catch below.
            String petInfo = AppDatabase.DatabaseProvider.getInstance(App.Companion.getInstance()).petDao().getJsonById(Integer.parseInt(petId));
            petConfig = new JSONObject(petInfo);
        } catch (Exception e) {
            // petConfig stays null when the lookup or parsing fails
        }
    }

    /**
     * Constructor that sets kind to 4 and uses the attribute as the label. level and mood stay 0.
     */
    public PetInfo(String petId, String attribute, boolean active) {
        this.kind = 4;
        this.petId = petId;
        this.active = active;
        this.label = attribute;

        try {
            String petInfo = AppDatabase.DatabaseProvider.getInstance(App.Companion.getInstance()).petDao().getJsonById(Integer.parseInt(petId));
            petConfig = new JSONObject(petInfo);
        } catch (Exception e) {
            // petConfig stays null when the lookup or parsing fails
        }
    }
}
