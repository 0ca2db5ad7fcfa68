/*
 * Single shared registry that maps integer keys to ModuleInfo entries and records which key is the
 * visible module and which is a secondary one. getVisibleModule merges the two into a fresh copy,
 * so callers can read the combined identity without touching the stored entries.
 */
package com.solmelio.module_uar.statistic;

import android.util.Log;

import java.util.HashMap;

public class ModuleRegistry {

    public HashMap<Integer, ModuleInfo> modules = new HashMap<>();
    /**
     * 0 means no module is selected, for both ids.
     */
    public int visibleModuleId;
    public int secondaryModuleId;

    public static final ModuleRegistry instance = new ModuleRegistry();

    public static ModuleRegistry getInstance() {
        return instance;
    }

    public void addModule(int hashCode, ModuleInfo module) {
        modules.put(hashCode, module);
        Log.d("statistic", "hashCode:" + hashCode +",addModule:" + module);
    }

    public void removeModule(int hashCode) {
        modules.remove(hashCode);
    }

    public void clearModules() {
        modules.clear();
    }

    /**
     * Example: key 11 holds (home, g1, c1) and secondary key 22 holds (x, g2, c2), so the result
     * is (home, g2, c2). A secondary entry's null fields overwrite the copy as null, and a visible
     * key whose entry was removed yields null.
     */
    public ModuleInfo getVisibleModule() {
        ModuleInfo visibleModule = null;
        if(visibleModuleId != 0) {
            ModuleInfo module = modules.get(visibleModuleId);
            if(module != null) {
                visibleModule = module.clone();
                if(secondaryModuleId != 0) {
                    ModuleInfo scModule = modules.get(secondaryModuleId);
                    if(scModule != null) {
                        visibleModule.setChannelId(scModule.getChannelId());
                        visibleModule.setGroupName(scModule.getGroupName());
                    }
                }
            }
        } else {
            Log.d("statistic", "getVisibleModule: visibleModule == null");
        }
        return visibleModule;
    }

    public void setVisibleModule(int hashCode) {
        // A key that is not present in the map is ignored and the previous selection stays.
        if(modules.get(hashCode) != null) {
            this.visibleModuleId = hashCode;
        }
    }

    public void setSecondaryModule(int hashCode) {
        if (modules.get(hashCode) != null) {
            this.secondaryModuleId = hashCode;
        }
    }

    public void clearSecondaryModule() {
        this.secondaryModuleId = 0;
    }

}
