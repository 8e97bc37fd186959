/*
 * Integer ids that layouts and code use to set binding variables. Many names are aliases for one
 * number, so setting any of them fills the same slot. No name here uses ids 3, 4, 9 or 10.
 */
package com.welranex.cognition;

/**
 * The binding variable ids of the app's layouts. Every layout binds its screen's view model under
 * one id, so each name of that variable has the same value.
 */
public class BR {
    /**
     * Id 0 under three spellings. _all, ALL and all compare equal.
     */
    public static final int _all = 0;
    public static final int ALL = _all;
    public static final int all = _all;

    public static final int viewModel = 1;
    public static final int VIEW_MODEL = viewModel;
    public static final int VIEW_MODEL_VARIABLE = viewModel;
    public static final int BINDING_VARIABLE = viewModel;
    public static final int bindingVariable = viewModel;
    public static final int viewModelId = viewModel;
    public static final int vm = viewModel;
    public static final int about = viewModel;
    public static final int profiles = viewModel;
    public static final int profilesEdit = viewModel;
    public static final int countryCodeViewModel = viewModel;
    public static final int figureViewModel = viewModel;
    public static final int loginPwdViewModel = viewModel;
    public static final int loginViewModel = viewModel;
    public static final int missionViewModel = viewModel;
    public static final int potentialImageViewModel = viewModel;
    public static final int profilesEditViewModel = viewModel;
    public static final int profilesViewModel = viewModel;
    public static final int qrCodeViewModel = viewModel;
    public static final int settingViewModel = viewModel;
    public static final int smsViewModel = viewModel;
    public static final int userSwitchViewModel = viewModel;

    public static final int bean = 2;
    /**
     * figure and profile have no ids of their own. They share the view model's id 1, so binding
     * either one sets the same variable as viewModel.
     */
    public static final int figure = viewModel;
    public static final int item = 5;
    public static final int missionDetail = 6;
    /**
     * bindingVariableId equals missionDetail (6), not bindingVariable (1). The two similar names
     * point at different variables.
     */
    public static final int bindingVariableId = missionDetail;
    public static final int mobileCode = 7;
    public static final int node = 8;
    public static final int profile = viewModel;
    public static final int rootView = 11;
    public static final int TITLE = 12;
}
