// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit;

public enum ChatColor {
    /**
     * Defines no colour constants, unlike Bukkit's ChatColor.
     */
    ;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder text = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < text.length(); i++) {
            char code = text.charAt(i + 1);
            if (text.charAt(i) == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(code) >= 0) {
                text.setCharAt(i, '\u00a7');
                text.setCharAt(i + 1, Character.toLowerCase(code));
            }
        }
        return text.toString();
    }
}
