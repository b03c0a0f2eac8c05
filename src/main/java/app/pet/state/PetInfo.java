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

    public int specialLock;

    public int special2Lock;

    public final boolean isLeft;

    public PetInfo(String petId, int kind, int specialLock, int special2Lock, boolean isLeft) {
        this.kind = kind;
        this.petId = petId;
        this.specialLock = specialLock;
        this.special2Lock = special2Lock;
        this.isLeft = isLeft;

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
     * Constructor that sets kind to 4 and uses the attribute as the label. specialLock and
     * special2Lock stay 0.
     */
    public PetInfo(String petId, String attribute, boolean isLeft) {
        this.kind = 4;
        this.petId = petId;
        this.isLeft = isLeft;
        this.label = attribute;

        try {
            String petInfo = AppDatabase.DatabaseProvider.getInstance(App.Companion.getInstance()).petDao().getJsonById(Integer.parseInt(petId));
            petConfig = new JSONObject(petInfo);
        } catch (Exception e) {
            // petConfig stays null when the lookup or parsing fails
        }
    }
}
