/*
 * Holds the player's progress in memory and stores it as one 328-byte record in an RMS record
 * store. The constructor reads that record; when the store is empty it zeroes the values and
 * writes them, so record 1 exists afterwards. saveParamsToDB first sets dbFlag from the record
 * count, and insertData uses it to choose between adding the first record and overwriting record
 * 1. Reading and writing use the same field order. Caught exceptions are ignored, and fields not
 * yet read keep their values.
 */
package zalnolio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

class GameRMS {

    int levelUnlocked;
    // One slot per level, and the last one, bestScore[Constants.NO_OF_LEVEL], for UNLIMITED.
    int bestScore[] = new int[Constants.NO_OF_LEVEL + 1];
    /**
     * One star count per level, 40 slots.
     */
    int stars[] = new int[Constants.NO_OF_LEVEL];

    int i;    
    boolean dbFlag;

    GameRMS() {
        readParamsFromDB();
    }

    /**
     * Layout: levelUnlocked, then 40 best scores, then 40 stars, then the UNLIMITED best score,
     * each a 4-byte big-endian int, 328 bytes in all. Returns null if writing fails.
     */
    byte[] compressToByte() {
        byte[] arr = null;
        ByteArrayOutputStream out1 = null;
        DataOutputStream out = null;
        try {

            out1 = new ByteArrayOutputStream();
            out = new DataOutputStream(out1);
            out.writeInt(levelUnlocked);


            for (int i = 0; i < Constants.NO_OF_LEVEL; i++) {
                out.writeInt(bestScore[i]);
            }

                for (int i = 0; i < Constants.NO_OF_LEVEL; i++) {
                    out.writeInt(stars[i]);
                }
            out.writeInt(bestScore[Constants.NO_OF_LEVEL]);
            // convert the written stream contents to a byte array
            arr = out1.toByteArray();

        } catch (Exception e) {
        } finally {
            try {
                out.close();
            } catch (Exception e) {
            }
            try {
                out1.close();
            } catch (Exception e) {
            }
        }
        return arr;
    }

    /**
     * Reads fields in the order compressToByte writes them. If the data is short, fields read
     * before the failure keep their new values and the rest keep their old ones.
     */
    void expandToVars(byte[] arr) {

        DataInputStream in = null;

        try {

            in = new DataInputStream(new ByteArrayInputStream(arr));
            levelUnlocked = in.readInt();

            for (int i = 0; i < Constants.NO_OF_LEVEL; i++) {
                bestScore[i] = in.readInt();

            }

                for (int i = 0; i < Constants.NO_OF_LEVEL; i++) {
                    stars[i] = in.readInt();
                }
            bestScore[Constants.NO_OF_LEVEL] = in.readInt();
        } catch (Exception e) {
        } finally {
            try {
                in.close();
            } catch (Exception e) {
            }
        }

    }

    private void insertData(RecordStore db, byte[] arr, int id) {

        try {
            // In a new store, addRecord creates record 1; otherwise record id is overwritten. If
            // arr is null, the exception is caught and nothing is stored.
            if (dbFlag) {
                db.addRecord(arr, 0, arr.length);
            } else {
                db.setRecord(id, arr, 0, arr.length);
            }
        } catch (RecordStoreNotFoundException e2) {
        } catch (Exception e1) {
        }

    }

    public void saveSettings() {
        saveParamsToDB(false);
    }

    public void saveParamsToDB() {
        saveParamsToDB(true);
    }

    /**
     * With whole false, only dbFlag is refreshed and nothing is written, so saveSettings stores
     * nothing.
     */
    public void saveParamsToDB(boolean whole) {
        RecordStore db;
        int count;
        try {
            // The true argument creates the store when it does not exist.
            db = RecordStore.openRecordStore("BheemWorld", true);
            count = db.getNumRecords();

            if (count < 1) {
                dbFlag = true;
            } else {
                dbFlag = false;
            }

            if (whole) {
                insertData(db, compressToByte(), 1);
            }
            db.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public void readParamsFromDB() {
        RecordStore db;
        int count;

        try {
            db = RecordStore.openRecordStore("BheemWorld", true);
            count = db.getNumRecords();
            if (count < 1) {
                // The store is closed before saveParamsToDB, which opens it again.
                db.closeRecordStore();
                initParam();
                saveParamsToDB();
                return;
            }

            expandToVars(db.getRecord(1));
            db.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public void defaultParam() {


        levelUnlocked = 0;

        // Loops over the full length of bestScore, 41 slots, so the extra last slot is cleared
        // too.
        for (int i = 0; i < bestScore.length; i++) {
            bestScore[i] = 0;
        }
        for (int i = 0; i < Constants.NO_OF_LEVEL; i++) {
            stars[i] = 0;
        }
    }

    public void initParam() {
        defaultParam();
    }
}
