package info.androidx.iconcalenf;

/**
 * Implementers get execCalc with a message, a value string and the dialog's flag, and
 * backCalc with the flag alone.
 */
public interface DialogCalcImple {
    void execCalc(String cMessage, String cValue, int flag);
    void backCalc(int flag);
}
