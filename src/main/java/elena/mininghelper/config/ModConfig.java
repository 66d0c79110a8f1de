/*
 * Holds the mod's settings as public fields and stores them as pretty-printed JSON in
 * mininghelper.json, in a config folder under Minecraft.func_71410_x().field_71412_D. load()
 * copies each field from the parsed file onto this instance. When no file exists yet, it instead
 * seeds two names into permanentPlayerNames and writes the file through save(). save() serialises
 * the whole instance, so a new field must also be copied in load() to be read back. Read and write
 * errors are only printed, and the fields keep their values.
 */
package elena.mininghelper.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class ModConfig {
    public boolean enabled = true;
    public boolean tracers = true;
    public boolean box = true;
    public boolean alert = true;
    // permanente Namensliste
    public List<String> permanentPlayerNames = new ArrayList<String>();
    // AutoHeat
    public boolean autoHeatEnabled = false;
    public boolean autoHeatAutoBuy = false;
    public int autoHeatLimit = 90;
    public int autoHeatRefillSlot = 8; // 1-based hotbar slot
    public int autoHeatNotifyKey = 0;  // LWJGL key code, 0 for none
    public int autoHeatBuyClicks = 1;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Creates the config folder on every call when it is absent, so both load() and save() can
     * open the file without checking first.
     */
    private File getConfigFile() {
        File mcDir = Minecraft.func_71410_x().field_71412_D; // Minecraft-Directory
        File cfgDir = new File(mcDir, "config");
        if (!cfgDir.exists()) cfgDir.mkdirs();
        return new File(cfgDir, "mininghelper.json");
    }

    public void load() {
        File file = getConfigFile();
        if (!file.exists()) {
            // Standard-Spieler eintragen, falls keine Config existiert
            permanentPlayerNames.add("SampleMiner");
            permanentPlayerNames.add("DemoDigger");
            save(); // Speichert die neue Config mit den Standard-Spielern
            return;
        }
        try (Reader reader = new BufferedReader(new FileReader(file))) {
            // Gson builds the object through the implicit no-arg constructor, so a key missing
            // from the JSON keeps its initialiser value; an empty file yields null, hence the
            // check below.
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            if (loaded != null) {
                this.enabled = loaded.enabled;
                this.tracers = loaded.tracers;
                this.box = loaded.box;
                this.alert = loaded.alert;
                // An explicit null in the JSON would otherwise leave this list null.
                this.permanentPlayerNames = (loaded.permanentPlayerNames != null) ? loaded.permanentPlayerNames : new ArrayList<String>();
                this.autoHeatEnabled = loaded.autoHeatEnabled;
                this.autoHeatAutoBuy = loaded.autoHeatAutoBuy;
                this.autoHeatLimit = loaded.autoHeatLimit;
                this.autoHeatRefillSlot = loaded.autoHeatRefillSlot;
                this.autoHeatNotifyKey = loaded.autoHeatNotifyKey;
                this.autoHeatBuyClicks = loaded.autoHeatBuyClicks;
            }
        } catch (Exception e) {
            System.out.println("[examplemod] Failed to load config: " + e);
        }
    }

    public void save() {
        File file = getConfigFile();
        try (Writer writer = new BufferedWriter(new FileWriter(file))) {
            GSON.toJson(this, writer);
        } catch (Exception e) {
            System.out.println("[examplemod] Failed to save config: " + e);
        }
    }
}
