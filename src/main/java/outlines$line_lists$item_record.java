/*
 * Singly linked node that holds a line record and a reference to the following node. _deep_copy
 * fills a given or fresh node from a source node.
 */
import java.io.Serializable;

/** An item of the list for the lines
*/
public   class outlines$line_lists$item_record implements Serializable {

  public outlines$line_lists$item_record next;

  public lines$line_record content;

  public outlines$line_lists$item_record() {
  }

  public static outlines$line_lists$item_record _deep_copy(outlines$line_lists$item_record _target, outlines$line_lists$item_record _source) {
    if (_source == null) {
      return null;
    }
    outlines$line_lists$item_record _result = _target;
    if (_target == null) {
      _result =  new outlines$line_lists$item_record();
    }
    
    // Only references are assigned, so the copy points at the same successor node and line record
    // as the source.
    _result.next= _source.next;
    _result.content= _source.content;
    return _result;
  }

  public outlines$line_lists$item_record _deep_clone() {
    return _deep_copy(null, this);
  }

}
