/*
 * Reads those strings from the i18n/text resource bundle, loaded once at construction for a given
 * locale using UTF8Control. Each getter returns the bundle entry, or its key wrapped in
 * exclamation marks if the lookup throws. A missing translation therefore shows up on screen as,
 * for example, "!cancel!" instead of failing.
 */
package com.ur.polyscope.calibration.internal.impl;

import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.polyscope.calibration.internal.TextResource;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

public class TextResourceImpl implements TextResource {

    // bundle base name relative to the resources folder
    private final String fileName = "i18n/text";
    /**
     * Assigned only in the constructor; every getter reads this one bundle.
     */
    private ResourceBundle resource;

    @Inject
    public TextResourceImpl(LocaleProvider provider) {
        // The locale is read once here, so this instance keeps that bundle even if the provider
        // later reports another locale.
        this(provider.getLocale());
    }

    public TextResourceImpl(Locale locale) {
        // If no bundle is found, getBundle throws and construction fails.
        resource = ResourceBundle.getBundle(fileName, locale, new UTF8Control());
    }

    @Override
    public String ok() {
        try {
            return resource.getString("ok");
        } catch (Exception ex) {
            return "!ok!";
        }
    }

    @Override
    public String cancel() {
        try {
            return resource.getString("cancel");
        } catch (Exception ex) {
            return "!cancel!";
        }
    }

    @Override
    public String exitProgramCorrection() {
        try {
            return resource.getString("exitProgramCorrection");
        } catch (Exception ex) {
            return "!exitProgramCorrection!";
        }
    }

    @Override
    public String exitProgramCorrectionDescription() {
        try {
            return resource.getString("exitProgramCorrectionDescription");
        } catch (Exception ex) {
            return "!exitProgramCorrectionDescription!";
        }
    }

    @Override
    public String tabProgramCorrection() {
        try {
            return resource.getString("tabProgramCorrection");
        } catch (Exception ex) {
            return "!tabProgramCorrection!";
        }
    }

    @Override
    public String exit() {
        try {
            return resource.getString("exit");
        } catch (Exception ex) {
            return "!exit!";
        }
    }
}
