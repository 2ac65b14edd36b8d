package meta.uemapp.gfy.model;

/**
 * ResultData of MainViewModel.getUserMessage; no caller reads a field of it.
 */
public class UserMsgModel {
}
