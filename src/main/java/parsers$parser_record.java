/*
 * Record holding a text file control block with its name, a current line as an unbounded string, a
 * line number, a cursor and two flags. _deep_copy fills a given or fresh record from a source. It
 * copies the controller and both unbounded strings through their own _deep_copy, and it assigns
 * the remaining fields directly.
 */
import java.io.Serializable;

import jgnat.adalib.ada$strings$unbounded$unbounded_string;
import jgnat.adalib.ada$text_io$text_afcb;
import jgnat.adalib.system$finalization_implementation$record_controller;

public class parsers$parser_record implements Serializable {

  public system$finalization_implementation$record_controller _controller;

  public ada$text_io$text_afcb file;

  public ada$strings$unbounded$unbounded_string file_name;

  public ada$strings$unbounded$unbounded_string line;

  public int    line_number;

  public int    cursor;

  public boolean  end_of_file;

  public boolean  auto_read;

  public parsers$parser_record() {
  }

  public static parsers$parser_record _deep_copy(parsers$parser_record _target, parsers$parser_record _source) {
    if (_source == null) {
      return null;
    }
    parsers$parser_record _result = _target;
    if (_target == null) {
      _result =  new parsers$parser_record();
    }
    
    _result._controller= system$finalization_implementation$record_controller._deep_copy(_result._controller, _source._controller);
    // The file control block is assigned rather than copied, so the source and the copy use one
    // open file.
    _result.file= _source.file;
    _result.file_name= ada$strings$unbounded$unbounded_string._deep_copy(_result.file_name, _source.file_name);
    _result.line= ada$strings$unbounded$unbounded_string._deep_copy(_result.line, _source.line);
    _result.line_number= _source.line_number;
    _result.cursor= _source.cursor;
    _result.end_of_file= _source.end_of_file;
    _result.auto_read= _source.auto_read;
    return _result;
  }

  public parsers$parser_record _deep_clone() {
    return _deep_copy(null, this);
  }

}
