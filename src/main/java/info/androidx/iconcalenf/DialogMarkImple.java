/*
 * Callback for DialogMark; the activity that opens the dialog must implement it.
 */
package info.androidx.iconcalenf;

/**
 * Implementers get execMark with the drawable id of the mark chosen in DialogMark and the flag
 * the dialog was opened with.
 */
public interface DialogMarkImple {
    void execMark(int drawableId, int flag);
}
