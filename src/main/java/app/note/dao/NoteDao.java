/*
 * The query contract for repair notes. Every query answers synchronously. Most lookups take the
 * note ID as a String and return a single column as text.
 */
package app.note.dao;

import app.listeners.Note;

import java.util.List;

/**
 * Queries of the Note table, the repair notes. getDraftDao() returns it; NoteDaoImpl implements it.
 */
public interface NoteDao extends ExpenditureCallback {
  void insertAll(Note... notes);

  /**
   * Implementations write the note over the row with its ID rather than removing it. deleteById
   * does the removal.
   */
  void deleteNote(Note note);

  List<Note> getAllNotes();

  void deleteById(int id);

  int findMaxId();

  int getNoteCount();

  int countByMyCheckPhone(String myCheckPhone);

  int getCountByCheckNow(String checkNow);

  int countByDelivery(String delivery);

  int countByDeliveryNot(String delivery);

  int getCountByCheckAllNow(int id, String checkNow);

  /**
   * Gives null, not 0, when no note matches all three values.
   */
  Integer findIdByTitleDescriptionErrorPhone(String title, String description, String errorPhone);

  /**
   * Sums come back as text, or null when no value is summed.
   */
  String getTotalPrice();

  String sumNotePartPrice();

  String sumBefore();

  String getIdById(String id);

  String getTitleById2(String id);

  String findDescriptionById(String id);

  String getDistinctErrorPhoneById(String id);

  String getDateById(String id);

  String getDateTimeById(String id);

  String getDeliveryById(String id);

  String getMyCheckPhoneById(String id);

  String findNotePartPriceById(String id);

  String findPriceById(String id);

  String getBeforeById(String id);

  String getDescriptionByCheckNow(String id, String checkNow);
}
