/*
 * Bookkeeping record for a linked list of item nodes: a count, an index, first and last ends, and
 * a prev/current/next cursor trio. _deep_copy fills a given target, or a fresh record, from a
 * source.
 */
import java.io.Serializable;

/** A list for the lines
*/
public   class outlines$line_lists$list_record implements Serializable {

  public int count;

  public int index;

  public outlines$line_lists$item_record first;

  public outlines$line_lists$item_record last;

  public outlines$line_lists$item_record prev;

  public outlines$line_lists$item_record current;

  public outlines$line_lists$item_record next;

  public outlines$line_lists$list_record() {
  }

  public static outlines$line_lists$list_record _deep_copy(outlines$line_lists$list_record _target, outlines$line_lists$list_record _source) {
    if (_source == null) {
      return null;
    }
    outlines$line_lists$list_record _result = _target;
    if (_target == null) {
      _result =  new outlines$line_lists$list_record();
    }
    
    // Each field is assigned directly, so the copy shares all nodes with the source and sees later
    // changes made to them.
    _result.count= _source.count;
    _result.index= _source.index;
    _result.first= _source.first;
    _result.last= _source.last;
    _result.prev= _source.prev;
    _result.current= _source.current;
    _result.next= _source.next;
    return _result;
  }

  public outlines$line_lists$list_record _deep_clone() {
    return _deep_copy(null, this);
  }

}
