package info.androidx.iconcalenf;

/**
 * Implementers get execCalc with a message, a value string and CalenUnit, and backCalc with
 * CalenUnit alone.
 */
public interface DialogCalcImple {
    void execCalc(String cMessage, String cValue, int CalenUnit);
    void backCalc(int CalenUnit);
}
