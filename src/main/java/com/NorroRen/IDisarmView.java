package com.NorroRen;

/**
 * Defines two UI hooks: one shows or hides the disarm display, the other updates its text from an
 * integer type code.
 */
public interface IDisarmView {
    void updateDisarmUi(boolean visible);

    void updateDisarmText(int disarmType);
}
