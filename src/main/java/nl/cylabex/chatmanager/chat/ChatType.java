/*
 * Four chat modes, with static holders for the current mode and the delay in seconds. Each value
 * sits in a HashMap under one fixed key, "TYPE" or "COOLDOWN". The maps are null until
 * Main.onEnable assigns them, so that must run before any accessor is called.
 */
package nl.cylabex.chatmanager.chat;

import java.util.HashMap;

public enum ChatType {

    ENABLED,DISABLED,STAFFONLY,DELAYED;

    // VARIABLES
    public static HashMap<String, ChatType> type;
    public static HashMap<String, Integer> cooldown;

    /**
     * Case-insensitive. Any other name gives ENABLED.
     */
    public static ChatType getTypeByName(String string){

        // A null argument throws NullPointerException, because equalsIgnoreCase is called on it.
        if(string.equalsIgnoreCase("ENABLED")){
            return ENABLED;
        }else if(string.equalsIgnoreCase("DISABLED")){
            return DISABLED;
        }else if(string.equalsIgnoreCase("STAFFONLY")){
            return STAFFONLY;
        }else if(string.equalsIgnoreCase("DELAYED")){
            return DELAYED;
        }

        return ENABLED;
    }
    /**
     * Returns null until setChatType has been called.
     */
    public static ChatType getChatType(){
        return type.get("TYPE");
    }
    /**
     * Yields the constant's own name, so the result round-trips through getTypeByName, e.g.
     * DELAYED to "DELAYED" to DELAYED.
     */
    public static String getChatTypeAsString(){
        if(getChatType().equals(ENABLED)){
            return "ENABLED";
        }else if(getChatType().equals(DISABLED)){
            return "DISABLED";
        }else if(getChatType().equals(STAFFONLY)){
            return "STAFFONLY";
        }else if(getChatType().equals(DELAYED)){
            return "DELAYED";
        }else{
            return null;
        }
    }
    public static void setChatType(ChatType value){
        type.put("TYPE",value);
    }
    /**
     * Auto-unboxing throws NullPointerException if setCooldown has not run yet.
     */
    public static int getCooldown(){
        return cooldown.get("COOLDOWN");
    }
    public static void setCooldown(int value){
        cooldown.put("COOLDOWN",value);
    }
}
